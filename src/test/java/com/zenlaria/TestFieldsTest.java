/*
 * Captures what TestFields.main prints by swapping System.out for an in-memory stream. The finally
 * block restores the real stream even if main throws. The test then requires both FIELD lines
 * among the printed lines, and shows all lines on failure.
 */
package com.zenlaria;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.List;

import org.junit.jupiter.api.Test;

class TestFieldsTest {
    @Test
    void printsEveryDeclaredFieldOfIngredient() {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        System.setOut(new PrintStream(printed));
        try {
            TestFields.main(new String[0]);
        } finally {
            System.setOut(out);
        }
        List<String> lines = printed.toString().lines().toList();
        assertTrue(lines.containsAll(List.of("FIELD: field_46095", "FIELD: field_48355")), lines.toString());
    }
}
