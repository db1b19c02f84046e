/*
 * Defines 47 distinct int constants, each named after its own value: 101–115, 200–202, 1001,
 * 1003–1029 and 1100.
 */
package com.zenderia.app;

/**
 * The fields are compile-time constants, so they work as switch case labels and are inlined into
 * callers; their distinct values mean such a switch has no duplicate labels.
 */
public class RequestCodes {
	/**
	 * Order follows the names as text, not the numbers, so CODE_102 sits after CODE_1019 and
	 * CODE_1100 before CODE_104; find a code by name, not position, and since each name repeats
	 * its value, changing a value means renaming it.
	 */
	public static final int CODE_101 = 101;
	public static final int CODE_1001 = 1001;
	public static final int CODE_1003 = 1003;
	public static final int CODE_1004 = 1004;
	public static final int CODE_1005 = 1005;
	public static final int CODE_1006 = 1006;
	public static final int CODE_1007 = 1007;
	public static final int CODE_1008 = 1008;
	public static final int CODE_1009 = 1009;
	public static final int CODE_1010 = 1010;
	public static final int CODE_1011 = 1011;
	public static final int CODE_1012 = 1012;
	public static final int CODE_1013 = 1013;
	public static final int CODE_1014 = 1014;
	public static final int CODE_1015 = 1015;
	public static final int CODE_1016 = 1016;
	public static final int CODE_1017 = 1017;
	public static final int CODE_1018 = 1018;
	public static final int CODE_1019 = 1019;
	public static final int CODE_102 = 102;
	public static final int CODE_1020 = 1020;
	public static final int CODE_1021 = 1021;
	public static final int CODE_1022 = 1022;
	public static final int CODE_1023 = 1023;
	public static final int CODE_1024 = 1024;
	public static final int CODE_1025 = 1025;
	public static final int CODE_1026 = 1026;
	public static final int CODE_1027 = 1027;
	public static final int CODE_1028 = 1028;
	public static final int CODE_1029 = 1029;
	public static final int CODE_103 = 103;
	public static final int CODE_1100 = 1100;
	public static final int CODE_104 = 104;
	public static final int CODE_105 = 105;
	public static final int CODE_106 = 106;
	public static final int CODE_107 = 107;
	public static final int CODE_108 = 108;
	public static final int CODE_109 = 109;
	public static final int CODE_110 = 110;
	public static final int CODE_111 = 111;
	public static final int CODE_112 = 112;
	public static final int CODE_113 = 113;
	public static final int CODE_114 = 114;
	public static final int CODE_115 = 115;
	public static final int CODE_200 = 200;
	public static final int CODE_201 = 201;
	public static final int CODE_202 = 202;
}
