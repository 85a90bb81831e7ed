/*
 * Single-method contract; implementers react when onConfirm is invoked.
 */
package com.valsaro.syncuptag.fragment

interface ErrorCallbacks{
  fun onConfirm()
}
