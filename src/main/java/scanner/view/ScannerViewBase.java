/*
 * Declares an empty class with no fields, constructors or methods of its own.
 */
package scanner.view;

public class ScannerViewBase {
}
