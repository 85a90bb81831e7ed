/*
 * Accepts an Android Context in its constructor but stores nothing from it.
 */
package app.ui;

import android.content.Context;

public class ContextHolder {

	public ContextHolder(Context context) {
	}

}
