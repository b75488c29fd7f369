/*
 * Implements ResultCheck by returning Boolean.FALSE for every input and ignoring the input.
 */
package app.camera.session;

import checks.ResultCheck;

public final class AlwaysFalseResultCheck implements ResultCheck {
    @Override
    public final Object apply(Object input) {
        return Boolean.FALSE;
    }
}
