package com.zenderia.app.helper.text;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.JvmStatic;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@kotlin.Metadata(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/zenderia/app/util/compact/StringUtils;",
        "", "()V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class StringUtils {

	public static final StringUtilsCompanion companion = new StringUtilsCompanion((DefaultConstructorMarker) null);
	public static final StringUtilsCompanion Companion = companion;

	/**
	 * Replaces every occurrence of searchString in str; a null str gives null.
	 *
	 * @param str           the text to work on
	 * @param searchString  the text to look for
	 * @param replaceString the text to put in its place
	 */
	@JvmStatic
	@Nullable
	public static String replace(@Nullable String str,
								 @NotNull String searchString,
								 @NotNull String replaceString) {
		return companion.replace(str, searchString, replaceString);
	}

	@JvmStatic
	/** Both null, or equal (the read stack's gallery ids). */
	public static boolean isSame(@Nullable String s1, @Nullable String s2) {
		return s1 == null ? s2 == null : s1.equals(s2);
	}

	public static boolean isBlank(@Nullable CharSequence cs) {
		return companion.isBlank(cs);
	}

	@JvmStatic
	public static boolean contains(@Nullable CharSequence cs, @Nullable CharSequence searchChar) {
		return companion.contains(cs, searchChar);
	}

	@JvmStatic
	public static boolean containsNoneOf(@Nullable CharSequence cs, @NotNull char... searchChars) {
		return companion.containsNoneOf(cs, searchChars);
	}

	@JvmStatic
	public static boolean isAnyBlank(@NotNull CharSequence... css) {
		return companion.isAnyBlank(css);
	}

	@JvmStatic
	public static boolean equalsText(@Nullable String text,
									   @Nullable String other) {
		return companion.equalsText(text, other);
	}

	@JvmStatic
	public static boolean containsAny(@NotNull CharSequence cs,
									  @NotNull CharSequence... searchCharSequences) {
		return companion.containsAny(cs, searchCharSequences);
	}

	@JvmStatic
	public static boolean isEmpty(@Nullable CharSequence cs) {
		return companion.isEmpty(cs);
	}

	@JvmStatic
	public static boolean equalsIgnoreCase(@Nullable String s1, @Nullable String s2) {
		return companion.equalsIgnoreCase(s1, s2);
	}

	@JvmStatic
	public static boolean isAnyEmpty(@NotNull CharSequence... css) {
		return companion.isAnyEmpty(css);
	}

	@JvmStatic
	@Nullable
	public static String stripEnd(@Nullable String source, @Nullable String stripChars) {
		return companion.stripEnd(source, stripChars);
	}

	@JvmStatic
	public static boolean isNotBlank(@Nullable CharSequence cs) {
		return companion.isNotBlank(cs);
	}

	@JvmStatic
	public static boolean isNotEmpty(@Nullable CharSequence cs) {
		return companion.isNotEmpty(cs);
	}

	public static final class StringUtilsCompanion {
		private StringUtilsCompanion() {
		}

		@JvmStatic
		public final boolean isBlank(@Nullable CharSequence cs) {
			return cs == null || StringsKt.isBlank(cs);
		}

		@JvmStatic
		public final boolean isEmpty(@Nullable CharSequence cs) {
			return cs == null || cs.length() == 0;
		}

		@JvmStatic
		public final boolean isNotBlank(@Nullable CharSequence cs) {
			return !this.isBlank(cs);
		}

		@JvmStatic
		public final boolean isNotEmpty(@Nullable CharSequence cs) {
			return !this.isEmpty(cs);
		}

		@JvmStatic
		public final boolean contains(@Nullable CharSequence cs, @Nullable CharSequence searchChar) {
			return cs != null && searchChar != null ? StringsKt.contains(cs, searchChar, false) : false;
		}

		@JvmStatic
		public final boolean equalsIgnoreCase(@Nullable String s1, @Nullable String s2) {
			return StringsKt.equals(s1, s2, true);
		}

		@JvmStatic
		@Nullable
		public final String stripEnd(@Nullable String source, @Nullable String stripChars) {
			if (source != null) {
				int end = source.length();
				if (end > 0) {
					if (stripChars == null) {
						while (end != 0 && Character.isWhitespace(source.charAt(end - 1))) {
							--end;
						}
					} else {
						if (stripChars.length() == 0) {
							return source;
						}

						while (end != 0
								&& StringsKt.indexOf((CharSequence) stripChars, source.charAt(end - 1), 0, false)
								!= -1) {
							--end;
						}
					}

					source = source.substring(0, end);
				}
			}

			return source;
		}

		@JvmStatic
		public final boolean equalsText(@Nullable String text,
										  @Nullable String other) {
			return StringsKt.equals(text, other, false);
		}

		@JvmStatic
		public final boolean isAnyEmpty(@NotNull CharSequence... css) {
			Intrinsics.checkParameterIsNotNull(css, "css");
			if (css.length == 0) {
				return true;
			}

			for (CharSequence cs : css) {
				if (this.isEmpty(cs)) {
					return true;
				}
			}

			return false;
		}

		@JvmStatic
		public final boolean isAnyBlank(@NotNull CharSequence... css) {
			Intrinsics.checkParameterIsNotNull(css, "css");
			if (css.length == 0) {
				return true;
			}

			for (CharSequence cs : css) {
				if (this.isBlank(cs)) {
					return true;
				}
			}

			return false;
		}

		@JvmStatic
		@Nullable
		public final String replace(@Nullable String replaceTarget,
									@NotNull String searchString,
									@NotNull String replacement) {

			Intrinsics.checkParameterIsNotNull(searchString, "searchString");
			Intrinsics.checkParameterIsNotNull(replacement, "replacement");
			return replaceTarget != null
					? StringsKt.replace(replaceTarget, searchString, replacement, false)
					: null;
		}

		@JvmStatic
		public final boolean containsAny(@NotNull CharSequence cs,
										 @NotNull CharSequence... searchCharSequences) {
			Intrinsics.checkParameterIsNotNull(cs, "cs");
			Intrinsics.checkParameterIsNotNull(searchCharSequences, "searchCharSequences");
			if (!this.isEmpty(cs) && searchCharSequences.length != 0) {
				for (CharSequence searchChar : searchCharSequences) {
					if (this.contains(cs, searchChar)) {
						return true;
					}
				}
			}

			return false;
		}

		@JvmStatic
		public final boolean containsNoneOf(@Nullable CharSequence cs,
											@NotNull char... searchChars) {
			Intrinsics.checkParameterIsNotNull(searchChars, "searchChars");
			if (cs != null) {
				int length = cs.length();
				int strLast = length - 1;
				int searchLength = searchChars.length;
				int searchLast = searchLength - 1;
				int csIndex = 0;

				char ch;
				for (; csIndex < length; ++csIndex) {
					ch = cs.charAt(csIndex);

					for (int i = 0; i < searchLength; ++i) {
						if (searchChars[i] == ch) {
							if (Character.isHighSurrogate(ch)) {
								if (i == searchLast) {
									return false;
								}

								if (csIndex < strLast && searchChars[i + 1] == cs
										.charAt(csIndex + 1)) {
									return false;
								}
							} else {
								return false;
							}
						}
					}
				}
			}

			return true;
		}

		public StringUtilsCompanion(DefaultConstructorMarker marker) {
			this();
		}
	}
}
