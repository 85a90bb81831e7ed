/*
 * Abstract BaseOperation subclass that adds no members of its own.
 */
package app.galvarel;

public abstract class BaseOperation2 extends BaseOperation {}
