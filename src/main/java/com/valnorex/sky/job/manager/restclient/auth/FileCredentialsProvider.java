/*
 * Reads user and password from a properties file under the user's home directory and caches the
 * result until refresh. getCredentials loads lazily through loadCredentials, which returns null
 * for a missing, unreadable or invalid file; saveCredentials writes the same two keys back,
 * creating parent directories first.
 */
package com.valnorex.sky.job.manager.restclient.auth;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Properties;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.springframework.util.StringUtils;

public class FileCredentialsProvider implements AuthCredentialsProvider {

    private final Logger logger = LoggerFactory.getLogger(FileCredentialsProvider.class);

    /**
     * Resolved against the user.home system property, so the default is .sky/credentials inside
     * the home directory.
     */
    static final String DEFAULT_FILE_PATH = ".sky/credentials";

    static final String KEY_USER = "user";
    static final String KEY_PASSWORD = "password";

    private final String filepath;
    private AuthCredentials credentials;

    Path getAbsoluteFilePath() {
        Path path = Paths.get(System.getProperty("user.home"), filepath);
        if (path == null) {
            throw new RuntimeException("Failed to get credentials file path");
        }
        return path;
    }

    /**
     * Returns credentials only when isValid holds; otherwise null, which the chain treats as a
     * miss.
     */
    AuthCredentials loadCredentials() {
        Path path = getAbsoluteFilePath();
        try (FileInputStream fis = new FileInputStream(path.toFile())) {
            Properties prop = new Properties();
            prop.load(fis);

            // Values are whitespace-trimmed, so spaces around user= or password= are dropped.
            String user = StringUtils.trimWhitespace(prop.getProperty(KEY_USER));
            String pass = StringUtils.trimWhitespace(prop.getProperty(KEY_PASSWORD));
            AuthCredentials credentials = new AuthCredentials(user, pass);

            if (!credentials.isValid()) {
                return null;
            }
            return credentials;
        } catch (IOException e) {
            // Any IOException, including a missing file, is logged at info level and yields null.
            logger.info("Failed to load credentials", e);
        }
        return null;
    }

    @SuppressWarnings("BooleanMethodIsAlwaysInverted")
    boolean saveCredentials(AuthCredentials credentials) {
        Path path = getAbsoluteFilePath();

        Path parent;
        try {
            // A path with no parent cannot be written, so false is returned before any file is
            // touched.
            parent = path.getParent();
            if (parent == null) {
                return false;
            }
            Files.createDirectories(parent);
        } catch (IOException e) {
            return false;
        }

        // FileOutputStream truncates an existing file, so the stored keys replace its previous
        // contents.
        try (FileOutputStream fos = new FileOutputStream(path.toFile())) {
            Properties prop = new Properties();
            prop.setProperty(KEY_USER, credentials.getUser());
            prop.setProperty(KEY_PASSWORD, credentials.getPassword());
            prop.store(fos, "Credentials");
            return true;
        } catch (IOException e) {
            return false;
        }
    }

    public FileCredentialsProvider(String relativeFilepath) {
        filepath = relativeFilepath;
    }

    public FileCredentialsProvider() {
        this(DEFAULT_FILE_PATH);
    }

    @Override
    public AuthCredentials getCredentials() {
        // A null result leaves the field null, so each call tries the file again until loading
        // succeeds.
        if (credentials == null) {
            credentials = loadCredentials();
        }
        return credentials;
    }

    @Override
    public void refresh() {
        // Clears the cache so the next getCredentials rereads the file.
        credentials = null;
    }

    @Override
    public String toString() {
        return "FileCredentialsProvider{" +
                "filepath='" + filepath + '\'' +
                ", credentials=" + credentials +
                '}';
    }
}
