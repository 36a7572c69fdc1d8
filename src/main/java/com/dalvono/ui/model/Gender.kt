/*
 * Gender choices for the presentation User, which defaults to Undefined.
 */
package com.dalvono.ui.model

enum class Gender {
    Male,
    Female,
    Other,
    Undefined;
}
