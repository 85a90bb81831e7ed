/*
 * Maps seven font-size steps, XXS through XXL, to the category string each reports.
 */
package com.valsaro.syncuptag.enums

enum class FontAnalytics(val fontCategory: String) {
  XXS("font_size_extra_extra_small"),
  XS("font_size_extra_small"),
  S("font_size_small"),
  M("font_size_medium"),
  L("font_size_large"),
  XL("font_size_extra_large"),
  XXL("font_size_extra_extra_large")
}
