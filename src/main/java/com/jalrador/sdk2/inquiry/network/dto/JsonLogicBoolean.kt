package com.jalrador.sdk2.inquiry.network.dto

import android.os.Parcelable
import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.ToJson
import evaluation.DefaultLogicEvaluator
import kotlinx.parcelize.Parcelize
import operation.FunctionalOperation
import operation.Operation
import operation.OperationUtils
import kotlinx.parcelize.RawValue
import unnamed.JsonLogicEvaluator
import unnamed.Result
import unnamed.RuleEvaluator

/**
 * A flag of a UI component (hidden, disabled) that the server sends either as a plain boolean or
 * as a JsonLogic rule over the step's current inputs, keyed by component name.
 */
@Parcelize
data class JsonLogicBoolean(
    val constant: Boolean?,
    val rule: @RawValue Map<String, Any?>?,
) : Parcelable {

    /**
     * The constant, or the rule's result over [inputs] read as a JsonLogic truth value. Null when
     * the rule can't be evaluated (an unknown operator, a missing value).
     */
    fun getValue(inputs: Map<*, *>, component: UiComponent?): Boolean? {
        if (constant != null) return constant
        val rule = rule ?: return null
        return when (val result = evaluator.evaluate(rule, inputs)) {
            is Result.Success -> OperationUtils.isTruthy(result.value)
            else -> null
        }
    }

    /** Moshi adapter: a JSON boolean becomes a constant, a JSON object a rule. */
    companion object {
        private val evaluator: JsonLogicEvaluator by lazy {
            val table = RuleEvaluator.OperationTable()
            @Suppress("UNCHECKED_CAST")
            JsonLogicEvaluator(
                DefaultLogicEvaluator(
                    table.operators as Map<String, Operation>,
                    table.arrayOperators as Map<String, FunctionalOperation>,
                )
            )
        }

        @FromJson
        @Suppress("UNCHECKED_CAST")
        fun fromJson(reader: JsonReader): JsonLogicBoolean? = when (reader.peek()) {
            JsonReader.Token.NULL -> reader.nextNull()
            JsonReader.Token.BOOLEAN -> JsonLogicBoolean(reader.nextBoolean(), null)
            else -> JsonLogicBoolean(null, reader.readJsonValue() as? Map<String, Any?>)
        }

        @ToJson
        fun toJson(writer: JsonWriter, value: JsonLogicBoolean?) {
            when {
                value == null -> writer.nullValue()
                value.constant != null -> writer.value(value.constant)
                else -> writer.jsonValue(value.rule)
            }
        }
    }
}
