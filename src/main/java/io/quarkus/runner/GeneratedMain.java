package io.quarkus.runner;

/** The server's start: runs {@link ApplicationImpl} until it is stopped. */
public class GeneratedMain {

    public static void main(String[] args) {
        // Blocks until the application is stopped.
        io.quarkus.runtime.Quarkus.run(args);
    }
}
