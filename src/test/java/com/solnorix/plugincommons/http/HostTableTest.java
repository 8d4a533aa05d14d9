/*
 * Checks HostTable parsing of "type=host,host;type=host" text. The types become the key set, a
 * type with several hosts answers with one of them, and an unknown type gives null. A later parse
 * of a type makes getHost answer with the new host.
 */
package com.solnorix.plugincommons.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.HashSet;

@RunWith(RobolectricTestRunner.class)
public class HostTableTest {
    @Test
    public void parsesTypesAndPicksOneOfTheirHosts() {
        HostTable table = new HostTable("api=a1.example,a2.example;static=s.example");
        assertEquals(new HashSet<>(Arrays.asList("api", "static")), table.getHostTypes());
        assertEquals("s.example", table.getHost("static"));
        assertTrue(Arrays.asList("a1.example", "a2.example").contains(table.getHost("api")));
        assertNull(table.getHost("map"));

        table.parse("static=s2.example");
        assertEquals("s2.example", table.getHost("static"));
    }
}
