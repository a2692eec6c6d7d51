/*
 * Hands out compiled statements for the SQL a subclass supplies, reusing one cached statement for
 * one holder at a time. getStatement claims the cache with a compare-and-set on inUse and compiles
 * the cached statement on the first claim. Callers that find it claimed get a freshly compiled
 * statement. release frees the claim only when given the cached statement.
 */
package unnamed;

import android.database.sqlite.SQLiteStatement;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class SharedStatement {
  public final DatabaseHelper database;
  public volatile CompiledStatement cachedStatement;
  public final AtomicBoolean inUse = new AtomicBoolean(false);

  public SharedStatement(DatabaseHelper database) {
    this.database = database;
  }

  /**
   * Supplies the SQL compiled both for the cached statement and for each uncached one.
   */
  public abstract String createSql();

  public final CompiledStatement getStatement() {
    database.ensureOpen();
    // Only one caller at a time gets the cached statement; others get a fresh one
    if (inUse.compareAndSet(false, true)) {
      if (cachedStatement == null) {
        String buildSql = createSql();
        DatabaseHelper dbHelper = database;
        dbHelper.ensureOpen();
        dbHelper.ensureReady();
        DatabaseSession session = (DatabaseSession) dbHelper.sessionFactory.openSession();
        SQLiteStatement statement = session.sqlDatabase.compileStatement(buildSql);
        cachedStatement = new CompiledStatement(statement);
        return cachedStatement;
      }
      return cachedStatement;
    }

    // Reached only while another caller holds the cached statement. The result is compiled anew
    // and is never cached.
    String buildSql = createSql();
    DatabaseHelper dbHelper = database;
    dbHelper.ensureOpen();
    dbHelper.ensureReady();
    DatabaseSession session = (DatabaseSession) dbHelper.sessionFactory.openSession();
    SQLiteStatement statement1 = session.sqlDatabase.compileStatement(buildSql);
    return new CompiledStatement(statement1);
  }

  public final void release(CompiledStatement statement) {
    // Releasing a fresh statement leaves the flag set, so only the holder of the cached statement
    // frees it.
    if (statement == cachedStatement) {
      inUse.set(false);
    }
  }
}
