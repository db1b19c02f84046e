/*
 * Checked exception with a message. CsvLineHandler sends it when an archive header is not
 * recognized.
 */
package com.zenderia.app.archive;

public final class UnknownFormatException extends Exception {
   public UnknownFormatException(@org.jetbrains.annotations.NotNull String name) {
      super(name);
      kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(name, "name");
   }
}
