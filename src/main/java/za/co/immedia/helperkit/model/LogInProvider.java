package za.co.immedia.helperkit.model;

/** How a user signs in; its name is what the server gets as the login provider. */
public enum LogInProvider {
    Phone,
    Google,
    Apple
}
