/*
 * Holds a fixed table of ten int ids in one public static array that other code indexes into.
 */
package app.attrs;

final public class Attributes {

    public static final int ids[] = {
            2130903683,
            2130903684,
            2130903685,
            2130903686,
            2130903687,
            2130903688,
            2130903689,
            2130903690,
            2130903691,
            2130903692
    };
}
