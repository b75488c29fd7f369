/*
 * Joins a_2 and ig.a_2 under one type with one shared R parameter.
 */
package yg;

public interface ResultSource<R> extends a_2<R>, ig.a_2<R> {
}
