/** Stand-in for the maker's network library (com.mb.lib.network): makes the project's Retrofit-annotated API interfaces and hands their requests to the in-process server. */
package com.mb.lib.network.core;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.mb.lib.network.error.ErrorInfo;
import com.mb.lib.network.response.BaseResponse;
import com.mb.lib.network.response.KtNetworkResponse;
import com.mb.lib.network.server.BusinessServer;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Proxy;
import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import io.reactivex.Observable;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

/**
 * Creates an API interface as a {@link Proxy}: each method's {@code @POST}/{@code @GET} path and
 * {@code @Body} make a request; the body goes to JSON with Gson, the in-process
 * {@link BusinessServer} answers it, and the JSON answer becomes the method's declared result
 * type. The method's return type decides how the request runs: {@link Call} (either network
 * library's) when enqueued, {@link Observable} when subscribed, a Kotlin suspend function at once,
 * returning {@link KtNetworkResponse}.
 */
public final class ServiceProxy implements InvocationHandler {

    /** Gson of the client side. A String field also takes a JSON object or array, as its JSON text. */
    static final Gson GSON = new GsonBuilder()
            .registerTypeAdapter(String.class, new LenientStringAdapter())
            .create();

    private static final Map<Class<?>, Object> SHARED = new ConcurrentHashMap<>();

    private final String moduleName;

    private ServiceProxy(String moduleName) {
        this.moduleName = moduleName;
    }

    /** A new instance of the API interface, whose requests are logged under the module name. */
    @SuppressWarnings("unchecked")
    public static <T> T create(Class<T> service, String moduleName) {
        if (!service.isInterface()) {
            throw new IllegalArgumentException(service.getName() + " is not an interface");
        }
        return (T) Proxy.newProxyInstance(service.getClassLoader(), new Class<?>[]{service},
                new ServiceProxy(moduleName));
    }

    /** One shared instance per API interface, for callers without a module. */
    @SuppressWarnings("unchecked")
    public static <T> T shared(Class<T> service) {
        Object instance = SHARED.get(service);
        if (instance == null) {
            instance = create(service, "default");
            Object earlier = ((ConcurrentHashMap<Class<?>, Object>) SHARED).putIfAbsent(service, instance);
            if (earlier != null) {
                instance = earlier;
            }
        }
        return (T) instance;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        if (method.getDeclaringClass() == Object.class) {
            switch (method.getName()) {
                case "equals":
                    return proxy == args[0];
                case "hashCode":
                    return System.identityHashCode(proxy);
                default:
                    return proxy.getClass().getInterfaces()[0].getName() + " of module " + moduleName;
            }
        }
        Object[] arguments = args == null ? new Object[0] : args;
        Request request = new Request(moduleName, method, arguments);

        Class<?> returnType = method.getReturnType();
        Type[] parameterTypes = method.getGenericParameterTypes();
        if (parameterTypes.length > 0 && isContinuation(parameterTypes[parameterTypes.length - 1])) {
            // Kotlin suspend function: the request runs at once and its outcome is returned
            // without suspending.
            Type result = continuationResult(parameterTypes[parameterTypes.length - 1]);
            return request.executeForKotlin(result);
        }
        if (returnType == com.lorvonix.lib.network.core.Call.class || returnType == Call.class) {
            return new ServiceCall<>(request, typeArgument(method.getGenericReturnType(), method));
        }
        if (returnType == Observable.class) {
            final Type result = typeArgument(method.getGenericReturnType(), method);
            return Observable.fromCallable(() -> request.executeForRx(result));
        }
        throw new UnsupportedOperationException("API method " + method + " returns "
                + returnType.getName() + ", which the network stand-in does not make");
    }

    private static boolean isContinuation(Type type) {
        Type raw = type instanceof ParameterizedType ? ((ParameterizedType) type).getRawType() : type;
        return raw instanceof Class && "kotlin.coroutines.Continuation".equals(((Class<?>) raw).getName());
    }

    /** T of {@code Continuation<? super KtNetworkResponse<T>>}. */
    private static Type continuationResult(Type continuation) {
        if (!(continuation instanceof ParameterizedType)) {
            return Object.class;
        }
        Type answer = ((ParameterizedType) continuation).getActualTypeArguments()[0];
        if (answer instanceof WildcardType) {
            Type[] lower = ((WildcardType) answer).getLowerBounds();
            answer = lower.length > 0 ? lower[0] : ((WildcardType) answer).getUpperBounds()[0];
        }
        Type raw = answer instanceof ParameterizedType ? ((ParameterizedType) answer).getRawType() : answer;
        if (raw == KtNetworkResponse.class) {
            return answer instanceof ParameterizedType
                    ? upper(((ParameterizedType) answer).getActualTypeArguments()[0]) : Object.class;
        }
        throw new UnsupportedOperationException("suspend API functions return KtNetworkResponse, not " + answer);
    }

    private static Type typeArgument(Type generic, Method method) {
        if (generic instanceof ParameterizedType) {
            return upper(((ParameterizedType) generic).getActualTypeArguments()[0]);
        }
        throw new IllegalStateException("API method " + method + " must declare its result type");
    }

    private static Type upper(Type type) {
        if (type instanceof WildcardType) {
            return ((WildcardType) type).getUpperBounds()[0];
        }
        return type;
    }

    /** A request of one API method call: its path and JSON body. */
    static final class Request {
        final String module;
        final String path;
        final JsonElement body;
        final String description;
        private final ErrorInfo unreadable;

        Request(String module, Method method, Object[] args) {
            this.module = module;
            this.description = method.getDeclaringClass().getSimpleName() + "." + method.getName();
            this.path = pathOf(method);
            JsonElement json = new JsonObject();
            ErrorInfo failure = null;
            Annotation[][] annotations = method.getParameterAnnotations();
            for (int i = 0; i < annotations.length && i < args.length; i++) {
                for (Annotation annotation : annotations[i]) {
                    if (annotation instanceof Body) {
                        try {
                            json = args[i] == null ? null : GSON.toJsonTree(args[i]);
                        } catch (RuntimeException e) {
                            failure = new ErrorInfo(BusinessServer.BAD_REQUEST,
                                    "请求内容无法转换: " + e.getMessage());
                        }
                    }
                }
            }
            if (failure == null && json == null) {
                failure = new ErrorInfo(BusinessServer.BAD_REQUEST, "请求内容为空");
            }
            this.body = json;
            this.unreadable = failure;
        }

        private static String pathOf(Method method) {
            POST post = method.getAnnotation(POST.class);
            if (post != null) {
                return post.value();
            }
            GET get = method.getAnnotation(GET.class);
            if (get != null) {
                return get.value();
            }
            return null;
        }

        /** The server's JSON answer; a failed request throws. */
        JsonObject send() throws RequestException {
            if (path == null) {
                throw new RequestException(new ErrorInfo(BusinessServer.NOT_FOUND,
                        description + " has no path"));
            }
            if (unreadable != null) {
                throw new RequestException(unreadable);
            }
            try {
                return BusinessServer.post(path, body);
            } catch (BusinessServer.RequestFailure failure) {
                throw new RequestException(new ErrorInfo(failure.getCode(), failure.getMessage()));
            } catch (RuntimeException e) {
                throw new RequestException(new ErrorInfo(BusinessServer.SERVER_ERROR,
                        "服务异常: " + e));
            }
        }

        /** The answer decoded to the declared type, or the error: the refusal or the failure. */
        Outcome execute(Type resultType) {
            JsonObject answer;
            try {
                answer = send();
            } catch (RequestException e) {
                android.util.Log.w("MBNetwork", module + " " + description + " " + path + ": " + e.errorInfo);
                return new Outcome(null, e.errorInfo);
            }
            Object decoded;
            try {
                decoded = GSON.fromJson(answer, resultType);
            } catch (RuntimeException e) {
                return new Outcome(null, new ErrorInfo(BusinessServer.SERVER_ERROR,
                        "返回内容无法解析: " + e.getMessage()));
            }
            int result = answer.has("result") && answer.get("result").isJsonPrimitive()
                    ? answer.get("result").getAsInt() : BaseResponse.RESULT_SUCCESS;
            if (result != BaseResponse.RESULT_SUCCESS) {
                String message = answer.has("errorMsg") && !answer.get("errorMsg").isJsonNull()
                        ? answer.get("errorMsg").getAsString() : null;
                return new Outcome(decoded, new ErrorInfo(result, message, decoded));
            }
            return new Outcome(decoded, null);
        }

        Object executeForKotlin(Type resultType) {
            Outcome outcome = execute(resultType);
            if (outcome.error != null) {
                return new KtNetworkResponse.Error<>(outcome.error);
            }
            return new KtNetworkResponse.Success<>(outcome.value);
        }

        /** Rx form: a refused answer is still emitted (callers read its result), a failed request is an error. */
        Object executeForRx(Type resultType) throws IOException {
            Outcome outcome = execute(resultType);
            if (outcome.value == null) {
                throw new IOException(outcome.error == null ? "empty answer" : outcome.error.getMessage());
            }
            return outcome.value;
        }
    }

    static final class Outcome {
        final Object value;
        final ErrorInfo error;

        Outcome(Object value, ErrorInfo error) {
            this.value = value;
            this.error = error;
        }
    }

    static final class RequestException extends Exception {
        final ErrorInfo errorInfo;

        RequestException(ErrorInfo errorInfo) {
            super(errorInfo.getMessage());
            this.errorInfo = errorInfo;
        }
    }

    /** Reads strings, numbers and booleans as text, and an object or array as its JSON text. */
    private static final class LenientStringAdapter extends TypeAdapter<String> {
        @Override
        public void write(JsonWriter out, String value) throws IOException {
            out.value(value);
        }

        @Override
        public String read(JsonReader in) throws IOException {
            JsonToken token = in.peek();
            switch (token) {
                case NULL:
                    in.nextNull();
                    return null;
                case BOOLEAN:
                    return Boolean.toString(in.nextBoolean());
                case BEGIN_OBJECT:
                case BEGIN_ARRAY:
                    return JsonParser.parseReader(in).toString();
                default:
                    return in.nextString();
            }
        }
    }
}
