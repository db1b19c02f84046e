package com.zenderia.app.archive;

/**
 * Raised when an import file's header line is not a known format.
 */
public final class UnknownFormatException extends Exception {
   public UnknownFormatException(@i.c.b.e_2 String name) {
      super(name);
      f.l.b.I.f(name, "name");
   }
}
