/*
 * Declares an empty final class with no fields, methods or explicit constructor.
 */
package com.mivorio.dev660614.app792499;

public final class ReservedPlaceholder {
}
