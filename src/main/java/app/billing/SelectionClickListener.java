package app.billing;

import android.view.View;

import app.media.ClickThrottle;

/**
 * Trata clique para seleção de item:
 * - bloqueia o item por 500ms
 * - atualiza o índice selecionado
 * - dispara atualização do painel
 */
public final class SelectionClickListener implements View.OnClickListener {

    public final ProductAdapter owner;
    public final int position;

    /**
     * Cria um listener para um item de seleção.
     *
     * @param owner painel de seleção
     * @param position posição a ser selecionada
     */
    public SelectionClickListener(ProductAdapter owner, int position) {
        // Position is fixed per listener, so each item needs its own instance.
        this.owner = owner;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        // Desabilita brevemente para evitar cliques duplicados
        ClickThrottle.disableViewBriefly(v, 500);

        // Atualiza seleção e notifica que houve alteração de posição
        owner.selectedIndex = position;
        try {
            // Exceptions from update are swallowed, so selectedIndex stays changed even when the
            // refresh fails.
            owner.update();
        } catch (Exception ignored) {

        }
    }
}
