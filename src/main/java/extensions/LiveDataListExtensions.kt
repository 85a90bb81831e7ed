/*
 * Each change assigns a new list, so observers fire. Null items do nothing, and minus drops only
 * the first match.
 */
package extensions

import androidx.lifecycle.MutableLiveData

fun <T> MutableLiveData<List<T>>.addToList(item: T?) {
    if (item == null) return
    value = value?.plus(item) ?: listOf(item)
}

fun <T> MutableLiveData<List<T>>.removeFromList(item: T?) {
    if (item == null) return
    value = value?.minus(item) ?: emptyList()
}
