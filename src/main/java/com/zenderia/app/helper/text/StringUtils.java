package com.zenderia.app.helper.text;

import f.C;
import f.l.b.I;
import f.l.b.v;
import f.l.h_2;

import i.c.b.e_2;
import i.c.b.f_2;

@C(bv = {1, 0, 3}, d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0003\u0018\0 \u00032\u00020\u0001:\u0001\u0003B\u0005\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0004", d2 = {"Lcom/zenderia/app/util/compact/StringUtils;",
        "", "()V", "Companion", "app_base_productionRelease"}, k = 1, mv = {1, 1, 15})
public final class StringUtils {

	public static final StringUtilsCompanion companion = new StringUtilsCompanion((v) null);

	/**
	 * Replaces every occurrence of searchString in str; a null str gives null.
	 *
	 * @param str           the text to work on
	 * @param searchString  the text to look for
	 * @param replaceString the text to put in its place
	 */
	@h_2
	@f_2
	public static String replace(@f_2 String str,
								 @e_2 String searchString,
								 @e_2 String replaceString) {
		return companion.replace(str, searchString, replaceString);
	}

	@h_2
	public static boolean isBlank(@f_2 CharSequence cs) {
		return companion.isBlank(cs);
	}

	@h_2
	public static boolean contains(@f_2 CharSequence cs, @f_2 CharSequence searchChar) {
		return companion.contains(cs, searchChar);
	}

	@h_2
	public static boolean containsNoneOf(@f_2 CharSequence cs, @e_2 char... searchChars) {
		return companion.containsNoneOf(cs, searchChars);
	}

	@h_2
	public static boolean isAnyBlank(@e_2 CharSequence... css) {
		return companion.isAnyBlank(css);
	}

	@h_2
	public static boolean containsText(@f_2 String replaceTarget,
									   @f_2 String replaceString) {
		return companion.containsText(replaceTarget, replaceString);
	}

	@h_2
	public static boolean containsAny(@e_2 CharSequence cs,
									  @e_2 CharSequence... searchCharSequences) {
		return companion.containsAny(cs, searchCharSequences);
	}

	@h_2
	public static boolean isEmpty(@f_2 CharSequence cs) {
		return companion.isEmpty(cs);
	}

	@h_2
	public static boolean equalsIgnoreCase(@f_2 String s1, @f_2 String s2) {
		return companion.equalsIgnoreCase(s1, s2);
	}

	@h_2
	public static boolean isAnyEmpty(@e_2 CharSequence... css) {
		return companion.isAnyEmpty(css);
	}

	@h_2
	@f_2
	public static String stripEnd(@f_2 String source, @f_2 String stripChars) {
		return companion.stripEnd(source, stripChars);
	}

	@h_2
	public static boolean isNotBlank(@f_2 CharSequence cs) {
		return companion.isNotBlank(cs);
	}

	@h_2
	public static boolean isNotEmpty(@f_2 CharSequence cs) {
		return companion.isNotEmpty(cs);
	}

	public static final class StringUtilsCompanion {
		private StringUtilsCompanion() {
		}

		@h_2
		public final boolean isBlank(@f_2 CharSequence cs) {
			return cs == null || f.u.C.a(cs);
		}

		@h_2
		public final boolean isEmpty(@f_2 CharSequence cs) {
			return cs == null || cs.length() == 0;
		}

		@h_2
		public final boolean isNotBlank(@f_2 CharSequence cs) {
			return !this.isBlank(cs);
		}

		@h_2
		public final boolean isNotEmpty(@f_2 CharSequence cs) {
			return !this.isEmpty(cs);
		}

		@h_2
		public final boolean contains(@f_2 CharSequence cs, @f_2 CharSequence searchChar) {
			return cs != null && searchChar != null ? f.u.C.c(cs, searchChar, false, 2, null) : false;
		}

		@h_2
		public final boolean equalsIgnoreCase(@f_2 String s1, @f_2 String s2) {
			return f.u.C.c(s1, s2, true);
		}

		@h_2
		@f_2
		public final String stripEnd(@f_2 String source, @f_2 String stripChars) {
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
								&& f.u.C.a((CharSequence) stripChars, source.charAt(end - 1), 0, false, 6, (Object) null)
								!= -1) {
							--end;
						}
					}

					source = source.substring(0, end);
				}
			}

			return source;
		}

		@h_2
		public final boolean containsText(@f_2 String replaceTarget,
										  @f_2 String replaceString) {
			return f.u.C.c(replaceTarget, replaceString, false, 2, null);
		}

		@h_2
		public final boolean isAnyEmpty(@e_2 CharSequence... css) {
			I.f(css, "css");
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

		@h_2
		public final boolean isAnyBlank(@e_2 CharSequence... css) {
			I.f(css, "css");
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

		@h_2
		@f_2
		public final String replace(@f_2 String replaceTarget,
									@e_2 String searchString,
									@e_2 String replacement) {

			I.f(searchString, "searchString");
			I.f(replacement, "replacement");
			return replaceTarget != null
					? f.u.C.a(replaceTarget, searchString, replacement, false, 4, null)
					: null;
		}

		@h_2
		public final boolean containsAny(@e_2 CharSequence cs,
										 @e_2 CharSequence... searchCharSequences) {
			I.f(cs, "cs");
			I.f(searchCharSequences, "searchCharSequences");
			if (!this.isEmpty(cs) && searchCharSequences.length != 0) {
				for (CharSequence searchChar : searchCharSequences) {
					if (this.contains(cs, searchChar)) {
						return true;
					}
				}
			}

			return false;
		}

		@h_2
		public final boolean containsNoneOf(@f_2 CharSequence cs,
											@e_2 char... searchChars) {
			I.f(searchChars, "searchChars");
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

		public StringUtilsCompanion(v marker) {
			this();
		}
	}
}
