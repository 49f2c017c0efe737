package org.apache.tika.parser.external;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.tika.metadata.Metadata;

/**
 * Stand-in for Tika's external parser, whose served version has no such member: extractMetadata
 * reads the external tool's output and adds group 1 of each matching pattern under that pattern's
 * key.
 */
public final class ExternalParser {
    public final Map<Pattern, String> patterns;

    public ExternalParser(Map<Pattern, String> patterns) {
        this.patterns = patterns;
    }

    public static void extractMetadata(ExternalParser parser, InputStream output, Metadata metadata) {
        try (var reader = new BufferedReader(new InputStreamReader(output, StandardCharsets.UTF_8))) {
            for (var line = reader.readLine(); line != null; line = reader.readLine()) {
                for (var pattern : parser.patterns.entrySet()) {
                    var matcher = pattern.getKey().matcher(line);
                    if (matcher.find()) {
                        metadata.add(pattern.getValue(), matcher.group(1));
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
