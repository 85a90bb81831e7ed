/*
 * An immutable holder of three non-null strings, with data-class equality and copy.
 */
package app.geo

data class TourAnimationItemData (val title:String, val description:String,val icon:String)
