/*
 * Fixed set of call-to-action kinds, with None meaning no action.
 */
package za.co.immedia.helperkit.model

enum class CallToAction {
    None,
    Call,
    Chat,
    Email,
    Link,
    Poll,
    Survey
}
