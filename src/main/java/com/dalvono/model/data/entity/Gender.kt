/*
 * Declares four gender values: Male, Female, Other and Undefined.
 */
package com.dalvono.model.data.entity

enum class Gender {
    Male, Female, Other, Undefined
}
