/*
 * Empty class whose private constructor blocks creating instances from outside.
 */
package app.core

@InternalUse
class UtilityHolder private constructor() {
}
