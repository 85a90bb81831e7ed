/*
 * Four sides, each constant holding one mutable coordinate shared by all its users.
 */
package com.valsaro.syncuptag.util.customview.edge

enum class Edge {
    LEFT, TOP, RIGHT, BOTTOM;

    var coordinate: Float = 0f
    companion object
}
