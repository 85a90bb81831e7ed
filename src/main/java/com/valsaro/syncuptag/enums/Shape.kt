/*
 * Declares a single shape constant, CIRCLE, with no fields.
 */
package com.valsaro.syncuptag.enums

enum class Shape {
  CIRCLE
}
