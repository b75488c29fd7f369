/*
 * Pairs a name with a float weight, keeping both constructor arguments as given.
 */
package app.core;

public final class Credential {
    public String name;
    public float weight;

    public Credential(String name, float weight) {
        this.name = "";
        this.weight = 1.0F;
        this.name = name;
        this.weight = weight;
    }
}
