/*
 * An empty final class with no members, state or behaviour.
 */
package com.dorrotro.android.client.asm.authui.fps;

public final class FpAuthUiHelper {
}
