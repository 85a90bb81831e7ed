package util

/** This count, but at most [max] (a list shows no more than [max] rows). */
fun Int.limit(max: Int): Int = coerceAtMost(max)
