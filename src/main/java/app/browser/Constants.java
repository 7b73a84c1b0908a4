/*
 * Empty final class; it declares no fields or methods.
 */
package app.browser;

public final class Constants {
}
