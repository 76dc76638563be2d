/*
 * Outcome of selecting a model: Succeed carries nothing, Fail carries an error message.
 */
package com.evbevio.xingliu.view.generator.param

sealed interface SelectModelResult {
    data object Succeed : SelectModelResult
    data class Fail(val errorMessage: String) : SelectModelResult
}
