package com.zenderia.app.archive;

@kotlin.Metadata(
   bv = {1, 0, 3},
   d1 = {"\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004"},
   d2 = {"Lcom/zenderia/app/archive/ArchiveUtil;", "", "()V", "Companion", "app_base_productionRelease"},
   k = 1,
   mv = {1, 1, 15}
)
public final class ArchiveUtil {
   @org.jetbrains.annotations.NotNull
   public static final String PICK_MODE_KEY = "pick_mode";
   @org.jetbrains.annotations.NotNull
   public static final String SOURCE_KEY = "source";
   public static final Companion Companion = new Companion(null);

   public static final class Companion {
      private Companion() {
      }

      public Companion(kotlin.jvm.internal.DefaultConstructorMarker constructorMarker) {
         this();
      }
   }
}
