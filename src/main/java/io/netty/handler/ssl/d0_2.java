/*
 * Declares an abstract Runnable base type with no members of its own.
 */
package io.netty.handler.ssl;

abstract class d0_2 implements Runnable {
}
