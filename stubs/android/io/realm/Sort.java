// Stand-in for Realm (io.realm.Sort): sort order of queries.
package io.realm;

public enum Sort {
    ASCENDING, DESCENDING
}
