/*
 * Record with five fields stored under integer keys 0 to 4, defaulting to "E" or -1. One
 * constructor fills them from a field map parsed from a string, and toMap writes them back under
 * the same keys.
 */
package unnamed;

import java.util.HashMap;

public final class ParsedRecord extends BaseRecord {
  public String title;
  public long timestamp;
  public String author;
  public String source;
  public String category;

  public ParsedRecord() {
    super(20);
    title = "E";
    timestamp = -1L;
    author = "E";
    source = "E";
    category = "E";
  }

  public ParsedRecord(String str) {
    this();
    HashMap fieldMap = toFieldMap(str);
    // If toFieldMap returns null, every field keeps the defaults set by this().
    if (fieldMap != null) {
      // A key that is missing or maps to null keeps its default. For example, input without key 1
      // leaves timestamp at -1.
      title = fieldMap.get(0) == null ? "E" : (String) fieldMap.get(0);
      timestamp =
          fieldMap.get(1) == null ? -1L : ((Long) fieldMap.get(1)).longValue();
      author = fieldMap.get(2) == null ? "E" : (String) fieldMap.get(2);
      source = fieldMap.get(3) == null ? "E" : (String) fieldMap.get(3);
      category = fieldMap.get(4) == null ? "E" : (String) fieldMap.get(4);
    }
  }

  @Override
  public final HashMap toMap() {
    HashMap map = new HashMap();
    map.put(0, this.title);
    map.put(1, Long.valueOf(this.timestamp));
    map.put(2, this.author);
    map.put(3, this.source);
    map.put(4, this.category);
    return map;
  }
}
