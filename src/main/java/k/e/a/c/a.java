/*
 * Declares an empty interface with no methods or constants.
 */
package k.e.a.c;

public interface a {

}
