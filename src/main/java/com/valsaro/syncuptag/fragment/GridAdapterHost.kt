/*
 * Requires an implementer to expose a PersonalizedIconAdapter and a GridLayoutManager together.
 */
package com.valsaro.syncuptag.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.valsaro.syncuptag.adapter.PersonalizedIconAdapter

interface GridAdapterHost {
    val adapter: PersonalizedIconAdapter
    val layoutManager: GridLayoutManager
}
