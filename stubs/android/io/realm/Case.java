// Stand-in for Realm (io.realm.Case): string comparison mode of queries.
package io.realm;

public enum Case {
    SENSITIVE, INSENSITIVE
}
