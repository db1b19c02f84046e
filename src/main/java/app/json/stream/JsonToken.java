/*
 * The token kinds a streaming JSON reader reports, through to end of document.
 */
package app.json.stream;

public enum JsonToken {
  BEGIN_ARRAY, END_ARRAY,
  BEGIN_OBJECT, END_OBJECT,
  NAME,
  STRING, NUMBER, BOOLEAN, NULL,
  END_DOCUMENT,
}
