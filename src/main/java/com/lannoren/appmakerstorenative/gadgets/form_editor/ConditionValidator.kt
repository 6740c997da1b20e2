package com.lannoren.appmakerstorenative.gadgets.form_editor

/**
 * A field other fields can depend on: true when its answer meets the condition (equal to
 * fieldId when equalityRule is true, different otherwise).
 */
interface ConditionValidator {
    /**
     * Callers pass the condition's option id as fieldId.
     */
    fun meetCondition(fieldId: Long, equalityRule: Boolean): Boolean
}
