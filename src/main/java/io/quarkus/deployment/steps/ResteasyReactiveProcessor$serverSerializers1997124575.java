/*
 * Builds the server's registry of built-in message body writers and readers at application
 * startup, and fills it with entries keyed by Java type name. deploy names the build step,
 * allocates a two-slot array, and runs deploy_0 and then deploy_1; the array carries the recorder
 * and one half-built reader from the first method to the second. All other shared state passes
 * through the StartupContext: the registry lives under proxykey911, the bean container is read
 * from proxykey130, and each bean factory is stored under its own key from proxykey913 to
 * proxykey948 before being read back into the entry that uses it. Every entry is marked builtin
 * and given priority 5000, and only some are also restricted to the SERVER runtime type.
 */
package io.quarkus.deployment.steps;

import io.quarkus.runtime.StartupContext;
import io.quarkus.runtime.StartupTask;

import java.util.Collections;

/**
 * Startup task that keeps no fields, so every value it works with lives either in the
 * StartupContext or in the array passed between the two deploy_ methods.
 */
public class ResteasyReactiveProcessor$serverSerializers1997124575 implements StartupTask
{
   /**
    * Runs the whole registration. deploy_0 must finish before deploy_1, because deploy_1 reads
    * both array slots and the context keys proxykey911 and proxykey948, and only deploy_0 writes
    * them.
    */
   @Override
   public void deploy(StartupContext context)
   {
      // Set before any other work, so the step name is already in place in the context while the
      // registry is built.
      context.setCurrentBuildStepName("ResteasyReactiveProcessor.serverSerializers");
      // A fresh two-slot array is made for each call. deploy_0 fills slot 0 with the unfinished
      // text/plain reader and slot 1 with the recorder, and deploy_1 reads both.
      Object[] os = $quarkus$createArray();
      deploy_0(context, os);
      deploy_1(context, os);
   }
   
   /**
    * Creates the registry, registers twenty-three writers and twelve complete readers, and then
    * starts a thirteenth reader that deploy_1 completes. Each entry follows the same steps: read
    * the bean container, build a factory for one provider class name, store it under a new context
    * key, create the entry, set its media types, read the factory back, mark it builtin,
    * optionally constrain it to SERVER, set priority 5000, and register it on the registry under a
    * Java type name.
    */
   public void deploy_0(StartupContext context, Object[] os)
   {
      // The locals are named by index. Each holds one entry only until its registration call, and
      // none is reused for a second entry.
      org.jboss.resteasy.reactive.common.model.ResourceWriter ResourceWriter, ResourceWriter1, ResourceWriter2,
         ResourceWriter3, ResourceWriter4, ResourceWriter5, ResourceWriter6, ResourceWriter7, ResourceWriter8,
         ResourceWriter9, ResourceWriter10, ResourceWriter11, ResourceWriter12, ResourceWriter13, ResourceWriter14,
         ResourceWriter15, ResourceWriter16, ResourceWriter17, ResourceWriter18, ResourceWriter19, ResourceWriter20,
         ResourceWriter21, ResourceWriter22;
      org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader, ResourceReader1, ResourceReader2,
         ResourceReader3, ResourceReader4, ResourceReader5, ResourceReader6, ResourceReader7, ResourceReader8,
         ResourceReader9, ResourceReader10, ResourceReader11, ResourceReader12;
      // Reassigned from proxykey130 before every factory call, so each of the 36 factories gets
      // the container as it stands in the context at the moment of its own call.
      io.quarkus.arc.runtime.BeanContainer BeanContainer;
      org.jboss.resteasy.reactive.common.core.Serialisers Serialisers;
      io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder ResteasyReactiveRecorder;
      // This one recorder serves every factory and registration call in the task. deploy_1
      // receives it through the array rather than building another.
      ResteasyReactiveRecorder = new io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder();
      // Creates the empty registry and stores it under proxykey911. Every registerWriter and
      // registerReader call below, including the one in deploy_1, reads it back from this key, so
      // this must run before any of them.
      context.putValue("proxykey911", ResteasyReactiveRecorder.createServerSerialisers());
      // The cast assumes proxykey130 already holds a BeanContainer when this task runs. A value of
      // another type makes this throw ClassCastException and stops the step.
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      // factory takes the provider class name as a string together with the container, and its
      // result is later cast to BeanFactory. Because it is stored under proxykey913, the factory
      // also stays reachable through the context after this task ends.
      context.putValue("proxykey913", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxBufferMessageBodyWriter", BeanContainer));
      ResourceWriter = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter.setMediaTypeStrings(Collections.singletonList("*/*"));
      // The factory is read back from the key just written rather than kept in a local. Whatever
      // sits under proxykey913 at this point is what the entry receives.
      ResourceWriter.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey913"));
      ResourceWriter.setBuiltin(true);
      // valueOf looks up the enum constant by name, so SERVER must match a RuntimeType constant
      // exactly or IllegalArgumentException is thrown. Only the first seven writers, the first
      // four readers and the reader finished in deploy_1 get this constraint.
      ResourceWriter.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      // Every entry in this task uses 5000. Priority alone therefore does not separate two
      // built-in entries registered for the same type, such as the two java.lang.Object writers.
      ResourceWriter.setPriority(5000);
      // Re-read from proxykey911 before each registration. Nothing in this method writes that key
      // again after the registry is first stored, so each read targets that same key's value.
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // Entries are keyed by fully qualified type-name strings rather than Class objects, so no
      // class literal for the registered type appears in this code.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "io.vertx.core.buffer.Buffer", ResourceWriter);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      // Same pattern as the Vert.x Buffer entry, but with its own factory and key (proxykey914)
      // for the Mutiny Buffer type.
      context.putValue("proxykey914", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyBufferMessageBodyWriter", BeanContainer));
      ResourceWriter1 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter1.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter1.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey914"));
      ResourceWriter1.setBuiltin(true);
      ResourceWriter1.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceWriter1.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "io.vertx.mutiny.core.buffer.Buffer", ResourceWriter1);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey915", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerVertxAsyncFileMessageBodyWriter", BeanContainer));
      ResourceWriter2 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter2.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter2.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey915"));
      ResourceWriter2.setBuiltin(true);
      ResourceWriter2.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceWriter2.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "io.vertx.core.file.AsyncFile", ResourceWriter2);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey916", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.vertx.serializers.ServerMutinyAsyncFileMessageBodyWriter", BeanContainer));
      ResourceWriter3 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter3.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter3.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey916"));
      ResourceWriter3.setBuiltin(true);
      ResourceWriter3.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceWriter3.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "io.vertx.mutiny.core.file.AsyncFile", ResourceWriter3);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey917", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyWriter", BeanContainer));
      ResourceWriter4 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      // One list of three JSON media types, sized to exactly three, is created once and handed to
      // six entries: this writer, the JsonArray and JsonObject writers, and the Object, JsonArray
      // and JsonObject readers. They share the same mutable instance, so adding to or removing
      // from it after this point changes the media types of all six.
      java.util.ArrayList ArrayList = new java.util.ArrayList(3);
      ((java.util.Collection) ArrayList).add("application/json");
      ((java.util.Collection) ArrayList).add("application/x-ndjson");
      ((java.util.Collection) ArrayList).add("application/stream+json");
      ResourceWriter4.setMediaTypeStrings(ArrayList);
      ResourceWriter4.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey917"));
      ResourceWriter4.setBuiltin(true);
      ResourceWriter4.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceWriter4.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.lang.Object", ResourceWriter4);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey918", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyWriter", BeanContainer));
      ResourceWriter5 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      // Reuses the shared JSON list instead of building a new one. The JsonArray and JsonObject
      // writers therefore match exactly the same media types as the Jackson Object writer.
      ResourceWriter5.setMediaTypeStrings(ArrayList);
      ResourceWriter5.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey918"));
      ResourceWriter5.setBuiltin(true);
      ResourceWriter5.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceWriter5.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "io.vertx.core.json.JsonArray", ResourceWriter5);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey919", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyWriter", BeanContainer));
      ResourceWriter6 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter6.setMediaTypeStrings(ArrayList);
      ResourceWriter6.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey919"));
      ResourceWriter6.setBuiltin(true);
      ResourceWriter6.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceWriter6.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "io.vertx.core.json.JsonObject", ResourceWriter6);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      // First reader. The body-to-Path reader uses QuarkusServerPathBodyHandler, while the Path
      // writer registered later uses ServerPathBodyHandler, so reading and writing a Path go
      // through different classes and factories.
      context.putValue("proxykey920", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerPathBodyHandler", BeanContainer));
      ResourceReader = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceReader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey920"));
      ResourceReader.setBuiltin(true);
      ResourceReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceReader.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // registerReader is the reader-side counterpart of registerWriter. Readers and writers for
      // the same type name are registered independently, as the two Path entries show.
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.nio.file.Path", ResourceReader);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey921", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.FullyFeaturedServerJacksonMessageBodyReader", BeanContainer));
      ResourceReader1 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader1.setMediaTypeStrings(ArrayList);
      ResourceReader1.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey921"));
      ResourceReader1.setBuiltin(true);
      ResourceReader1.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceReader1.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // This Object reader is limited to the JSON types. A second Object reader, limited to
      // text/plain, is completed in deploy_1.
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.lang.Object", ResourceReader1);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey922", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonArrayMessageBodyReader", BeanContainer));
      ResourceReader2 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader2.setMediaTypeStrings(ArrayList);
      ResourceReader2.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey922"));
      ResourceReader2.setBuiltin(true);
      ResourceReader2.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceReader2.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "io.vertx.core.json.JsonArray", ResourceReader2);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey923", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.jackson.runtime.serialisers.vertx.VertxJsonObjectMessageBodyReader", BeanContainer));
      ResourceReader3 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader3.setMediaTypeStrings(ArrayList);
      ResourceReader3.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey923"));
      ResourceReader3.setBuiltin(true);
      ResourceReader3.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceReader3.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "io.vertx.core.json.JsonObject", ResourceReader3);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey924", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", BeanContainer));
      ResourceWriter7 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter7.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceWriter7.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey924"));
      ResourceWriter7.setBuiltin(true);
      // Neither this entry nor any writer or reader after it in this method calls setConstraint,
      // apart from the reader finished in deploy_1. Their constraint stays at whatever
      // ResourceWriter or ResourceReader holds by default.
      ResourceWriter7.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.lang.String", ResourceWriter7);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey925", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", BeanContainer));
      ResourceWriter8 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter8.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceWriter8.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey925"));
      ResourceWriter8.setBuiltin(true);
      ResourceWriter8.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // Number, Boolean and Character each get a text/plain writer built from the string handler
      // class. Their readers further down use three distinct handler classes instead.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.lang.Number", ResourceWriter8);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey926", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", BeanContainer));
      ResourceWriter9 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter9.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceWriter9.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey926"));
      ResourceWriter9.setBuiltin(true);
      ResourceWriter9.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.lang.Boolean", ResourceWriter9);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey927", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", BeanContainer));
      ResourceWriter10 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter10.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceWriter10.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey927"));
      ResourceWriter10.setBuiltin(true);
      ResourceWriter10.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.lang.Character", ResourceWriter10);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey928", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", BeanContainer));
      ResourceWriter11 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter11.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter11.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey928"));
      ResourceWriter11.setBuiltin(true);
      ResourceWriter11.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.lang.Object", ResourceWriter11);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey929", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharArrayMessageBodyHandler", BeanContainer));
      ResourceWriter12 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter12.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceWriter12.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey929"));
      ResourceWriter12.setBuiltin(true);
      ResourceWriter12.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // "[C" is the JVM binary name that Class.getName returns for char[], so this registers a
      // text/plain writer for character arrays.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "[C", ResourceWriter12);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey930", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler", BeanContainer));
      ResourceWriter13 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter13.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter13.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey930"));
      ResourceWriter13.setBuiltin(true);
      ResourceWriter13.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "[B", ResourceWriter13);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey931", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFormUrlEncodedProvider", BeanContainer));
      ResourceWriter14 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      // The form writer accepts only application/x-www-form-urlencoded, and it is registered
      // against the MultivaluedMap interface name rather than a concrete map class.
      ResourceWriter14.setMediaTypeStrings(Collections.singletonList("application/x-www-form-urlencoded"));
      ResourceWriter14.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey931"));
      ResourceWriter14.setBuiltin(true);
      ResourceWriter14.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "jakarta.ws.rs.core.MultivaluedMap", ResourceWriter14);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey932", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler", BeanContainer));
      ResourceWriter15 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter15.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter15.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey932"));
      ResourceWriter15.setBuiltin(true);
      ResourceWriter15.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // InputStream, Reader and byte[] each get both a writer and a reader from one handler class.
      // Every registration still builds its own factory under its own key.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.io.InputStream", ResourceWriter15);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey933", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.StreamingOutputMessageBodyWriter", BeanContainer));
      ResourceWriter16 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter16.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter16.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey933"));
      ResourceWriter16.setBuiltin(true);
      ResourceWriter16.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // The StreamingOutput writer is keyed by the jakarta.ws.rs interface name and accepts any
      // media type.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "jakarta.ws.rs.core.StreamingOutput", ResourceWriter16);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey934", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler", BeanContainer));
      ResourceWriter17 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter17.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter17.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey934"));
      ResourceWriter17.setBuiltin(true);
      ResourceWriter17.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.io.Reader", ResourceWriter17);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey935", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFileBodyHandler", BeanContainer));
      ResourceWriter18 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter18.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter18.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey935"));
      ResourceWriter18.setBuiltin(true);
      ResourceWriter18.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // The File writer uses ServerFileBodyHandler, while the File reader further down uses
      // QuarkusServerFileBodyHandler.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.io.File", ResourceWriter18);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey936", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerFilePartBodyHandler", BeanContainer));
      ResourceWriter19 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter19.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter19.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey936"));
      ResourceWriter19.setBuiltin(true);
      ResourceWriter19.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      // FilePart and PathPart each get their own part handler class, separate from the plain File
      // and Path writers.
      ResteasyReactiveRecorder.registerWriter(Serialisers, "org.jboss.resteasy.reactive.FilePart", ResourceWriter19);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey937", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.core.multipart.MultipartMessageBodyWriter", BeanContainer));
      ResourceWriter20 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      // This writer is the only one limited to multipart/form-data.
      ResourceWriter20.setMediaTypeStrings(Collections.singletonList("multipart/form-data"));
      ResourceWriter20.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey937"));
      ResourceWriter20.setBuiltin(true);
      ResourceWriter20.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "org.jboss.resteasy.reactive.server.multipart.MultipartFormDataOutput", ResourceWriter20);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey938", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathBodyHandler", BeanContainer));
      ResourceWriter21 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter21.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter21.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey938"));
      ResourceWriter21.setBuiltin(true);
      ResourceWriter21.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "java.nio.file.Path", ResourceWriter21);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey939", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerPathPartBodyHandler", BeanContainer));
      ResourceWriter22 = new org.jboss.resteasy.reactive.common.model.ResourceWriter();
      ResourceWriter22.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceWriter22.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey939"));
      ResourceWriter22.setBuiltin(true);
      ResourceWriter22.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerWriter(Serialisers, "org.jboss.resteasy.reactive.PathPart", ResourceWriter22);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey940", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerStringMessageBodyHandler", BeanContainer));
      ResourceReader4 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader4.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceReader4.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey940"));
      ResourceReader4.setBuiltin(true);
      ResourceReader4.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.lang.String", ResourceReader4);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      // The Boolean, Character and Number readers each use their own handler class and accept only
      // text/plain, while the matching writers all share the string handler class.
      context.putValue("proxykey941", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerBooleanMessageBodyHandler", BeanContainer));
      ResourceReader5 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader5.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceReader5.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey941"));
      ResourceReader5.setBuiltin(true);
      ResourceReader5.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.lang.Boolean", ResourceReader5);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey942", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerCharacterMessageBodyHandler", BeanContainer));
      ResourceReader6 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader6.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceReader6.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey942"));
      ResourceReader6.setBuiltin(true);
      ResourceReader6.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.lang.Character", ResourceReader6);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey943", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerNumberMessageBodyHandler", BeanContainer));
      ResourceReader7 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader7.setMediaTypeStrings(Collections.singletonList("text/plain"));
      ResourceReader7.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey943"));
      ResourceReader7.setBuiltin(true);
      ResourceReader7.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.lang.Number", ResourceReader7);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey944", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerInputStreamMessageBodyHandler", BeanContainer));
      ResourceReader8 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader8.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceReader8.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey944"));
      ResourceReader8.setBuiltin(true);
      ResourceReader8.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.io.InputStream", ResourceReader8);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey945", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerReaderBodyHandler", BeanContainer));
      ResourceReader9 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader9.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceReader9.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey945"));
      ResourceReader9.setBuiltin(true);
      ResourceReader9.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.io.Reader", ResourceReader9);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      // File reading uses QuarkusServerFileBodyHandler, whereas the File writer above uses
      // ServerFileBodyHandler.
      context.putValue("proxykey946", ResteasyReactiveRecorder.factory("io.quarkus.resteasy.reactive.server.runtime.QuarkusServerFileBodyHandler", BeanContainer));
      ResourceReader10 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader10.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceReader10.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey946"));
      ResourceReader10.setBuiltin(true);
      ResourceReader10.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.io.File", ResourceReader10);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      context.putValue("proxykey947", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerByteArrayMessageBodyHandler", BeanContainer));
      ResourceReader11 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      ResourceReader11.setMediaTypeStrings(Collections.singletonList("*/*"));
      ResourceReader11.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey947"));
      ResourceReader11.setBuiltin(true);
      ResourceReader11.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder.registerReader(Serialisers, "[B", ResourceReader11);
      BeanContainer = (io.quarkus.arc.runtime.BeanContainer) context.getValue("proxykey130");
      // The factory for the last reader is stored now, in deploy_0, so proxykey948 already holds
      // it when deploy_1 reads it back.
      context.putValue("proxykey948", ResteasyReactiveRecorder.factory("org.jboss.resteasy.reactive.server.providers.serialisers.ServerDefaultTextPlainBodyHandler", BeanContainer));
      ResourceReader12 = new org.jboss.resteasy.reactive.common.model.ResourceReader();
      // Only the media type is set here. The factory, builtin flag, SERVER constraint and priority
      // are applied in deploy_1, and until then this reader is not registered anywhere.
      ResourceReader12.setMediaTypeStrings(Collections.singletonList("text/plain"));
      // the last reader and the recorder are handed on to deploy_1 through the shared array
      os[0] = ResourceReader12;
      // Storing the recorder lets deploy_1 register on the same recorder instance instead of
      // creating a new one.
      os[1] = ResteasyReactiveRecorder;
   }
   
   /**
    * Completes and registers the text/plain reader for java.lang.Object that deploy_0 started. It
    * relies on deploy_0 having run with the same array and context: os[0] must be that reader,
    * os[1] the recorder, and proxykey911 and proxykey948 must hold the registry and the factory. A
    * null slot makes the calls below throw NullPointerException.
    */
   public void deploy_1(StartupContext context, Object[] os)
   {
      org.jboss.resteasy.reactive.common.model.ResourceReader ResourceReader;
      org.jboss.resteasy.reactive.common.core.Serialisers Serialisers;
      io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder ResteasyReactiveRecorder;
      // The cast throws ClassCastException if slot 0 holds anything other than a ResourceReader,
      // for example if the slot order in deploy_0 were swapped.
      ResourceReader = (org.jboss.resteasy.reactive.common.model.ResourceReader) os[0];
      ResourceReader.setFactory((org.jboss.resteasy.reactive.spi.BeanFactory) context.getValue("proxykey948"));
      ResourceReader.setBuiltin(true);
      // This reader gets the SERVER constraint, unlike the text/plain String, Boolean, Character
      // and Number readers registered in deploy_0.
      ResourceReader.setConstraint(jakarta.ws.rs.RuntimeType.valueOf("SERVER"));
      ResourceReader.setPriority(5000);
      Serialisers = (org.jboss.resteasy.reactive.common.core.Serialisers) context.getValue("proxykey911");
      ResteasyReactiveRecorder = (io.quarkus.resteasy.reactive.server.runtime.ResteasyReactiveRecorder) os[1];
      // Registered under java.lang.Object, this gives Object two readers in this task: the JSON
      // one from deploy_0 and this text/plain one, both at priority 5000.
      ResteasyReactiveRecorder.registerReader(Serialisers, "java.lang.Object", ResourceReader);
   }
   
   /**
    * Sizes the array handed between the deploy_ methods. Its two slots match exactly the two
    * values deploy_0 stores, so passing more values along would need a larger array here.
    */
   public Object[] $quarkus$createArray()
   {
      return new Object[2];
   }
}
