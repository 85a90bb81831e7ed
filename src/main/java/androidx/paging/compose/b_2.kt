/*
 * Subclassable PagingDataDiffer over Any items, passing null for both superclass arguments.
 */
package androidx.paging.compose

import androidx.paging.PagingDataDiffer

class b_2 protected constructor() : PagingDataDiffer<Any>(null, null)
