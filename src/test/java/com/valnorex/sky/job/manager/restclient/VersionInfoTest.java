/*
 * Tests three ways of reading version data: a Tree that walks nested maps by dotted path, a
 * LocalVersionInfo loaded from a properties file URL, and an EnvironmentVersionInfo read from a
 * Spring environment. Each test builds its own input and checks which keys are read and which fall
 * back to a default.
 */
package com.valnorex.sky.job.manager.restclient;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.springframework.core.env.MapPropertySource;
import org.springframework.core.env.StandardEnvironment;

class VersionInfoTest {

    @Test
    void treeFollowsDottedPaths() {
        Map<String, Object> build = new HashMap<>();
        build.put("buildId", "42");
        build.put("number", 7);
        Map<String, Object> root = new HashMap<>();
        root.put("build", build);
        root.put("release", "3.2");
        Tree tree = new Tree(root);

        assertEquals("42", tree.getString("build.buildId", "none"));
        assertEquals(7, tree.getValue("build.number", Integer.class));
        assertEquals("none", tree.getString("build.missing", "none"));
        // The path continues past "release", but "release" holds the plain string "3.2", not a
        // map, so the default is expected.
        assertEquals("none", tree.getString("release.version", "none"));
        // "build.number" holds the Integer 7, and getString is expected to give the default rather
        // than the text "7".
        assertEquals("none", tree.getString("build.number", "none"));
        // "build" resolves to a map, so asking for it as a String gives null, since getValue takes
        // no default.
        assertNull(tree.getValue("build", String.class));
    }

    @Test
    void readsLocalVersionFromProperties(@TempDir Path dir) throws Exception {
        Path file = dir.resolve("version.properties");
        Files.writeString(file, "info.build.buildId=1042\ninfo.release.version=3.2.0\ninfo.jobmanager.api=v9\n");

        LocalVersionInfo info = new LocalVersionInfo(file.toUri().toURL());

        assertEquals("1042", info.getBuildId());
        assertEquals("3.2.0", info.getReleaseVersion());
        assertEquals(VersionInfo.DEFAULT_VALUE, info.getScmVersion());
        assertEquals("v3", info.getJobManagerApiVersion());
    }

    @Test
    void readsVersionFromSpringEnvironment() {
        StandardEnvironment environment = new StandardEnvironment();
        // addFirst gives this source precedence over the system properties and environment
        // variables that StandardEnvironment already holds.
        environment.getPropertySources().addFirst(new MapPropertySource("test",
                Collections.singletonMap("info.build.scmVersion", "a1b2c3d")));

        EnvironmentVersionInfo info = new EnvironmentVersionInfo(environment);

        assertEquals("a1b2c3d", info.getScmVersion());
        // buildId is absent from every source, so the literal "<unknown>" is expected.
        assertEquals("<unknown>", info.getBuildId());
    }
}
