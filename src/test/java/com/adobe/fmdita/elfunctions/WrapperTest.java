/*
 * Checks that Wrapper turns a wrapperElement property into matching opening and closing tags, or
 * into two empty strings when it is absent; the request may be null.
 */
package com.adobe.fmdita.elfunctions;

import static org.junit.Assert.assertArrayEquals;

import java.util.Map;

import org.apache.sling.api.wrappers.ValueMapDecorator;
import org.junit.Test;

public class WrapperTest {
    @Test
    public void givesWrapperTags() {
        assertArrayEquals(new String[] {"<section>", "</section>"},
                Wrapper.getWrapperTags(null, new ValueMapDecorator(Map.of("wrapperElement", "section"))));
        assertArrayEquals(new String[] {"", ""}, Wrapper.getWrapperTags(null, new ValueMapDecorator(Map.of())));
    }
}
