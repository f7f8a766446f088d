/*
 * Part of the cloud server stand-in (see CloudServer): its memory. Tables of records; every change
 * gives a record a new stamp (13-digit milliseconds, unique and rising), and a deleted record stays
 * as a tombstone with dataFlag 1, so the app's sync (retrieve / retrieveData / timings) can page
 * through what changed after the stamp it holds.
 */
package standin;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;
import java.util.stream.Collectors;

final class Store {

    private final Map<String, List<Rec>> tables = new HashMap<>();
    private long lastStamp;
    private long lastId;

    long newId() {
        return ++lastId;
    }

    String stamp() {
        lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);
        return String.valueOf(lastStamp);
    }

    List<Rec> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    /** Stores a new record with a new id (unless it has one), dataFlag 0 and a new stamp. */
    Rec add(String table, Rec rec) {
        rec.putIfAbsent("id", newId());
        rec.put("dataFlag", 0);
        rec.put("stamp", stamp());
        table(table).add(rec);
        return rec;
    }

    Rec touch(Rec rec) {
        rec.put("stamp", stamp());
        return rec;
    }

    void delete(Rec rec) {
        rec.put("dataFlag", 1);
        touch(rec);
    }

    /** The live records of a table that match. */
    List<Rec> all(String table, Predicate<Rec> test) {
        return table(table).stream().filter(r -> r.live() && test.test(r)).collect(Collectors.toList());
    }

    Rec find(String table, Predicate<Rec> test) {
        for (Rec r : table(table)) {
            if (r.live() && test.test(r)) return r;
        }
        return null;
    }

    Rec byId(String table, long id) {
        return find(table, r -> r.l("id") == id);
    }

    /**
     * One sync page (bean.SynBean): the records changed after the stamp {@code since}, oldest first,
     * at most {@code size}, tombstones included; oldest is the smallest stamp of the live records
     * ("0" when there are none), below which the app drops what it still holds.
     */
    static Rec page(List<Rec> rows, String since, int size) {
        long after = number(since);
        String oldest = rows.stream().filter(Rec::live).map(r -> r.s("stamp"))
                .min(Comparator.comparingLong(Store::number)).orElse("0");
        List<Rec> merged = rows.stream().filter(r -> number(r.s("stamp")) > after)
                .sorted(Comparator.comparingLong(r -> number(r.s("stamp"))))
                .limit(size > 0 ? size : 20).collect(Collectors.toList());
        return new Rec("mergedList", merged, "removedList", new ArrayList<Long>(), "oldest", oldest);
    }

    static long number(String text) {
        try {
            return text == null || text.trim().isEmpty() ? 0 : Long.parseLong(text.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
