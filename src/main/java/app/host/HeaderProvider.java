package app.host;

import app.proto.Event;

import com.duowan.cydemex.publess.yyprotocol.core.Uint16;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 所有pb标头的接入
 */
public interface HeaderProvider {

    /**
     * Get the hosted PB protocol headers
     */
    @NotNull
    Event getPbHeaders();

    /**
     * Get the default PB protocol headers
     */
    @NotNull
    Event getDefaultPbHeaders();

    /**
     * Get the YYP protocol headers
     */
    @NotNull
    Map<Uint16, String> getYYPHeaders();

    /**
     * Get the hosted HTTP request headers
     */
    @NotNull
    Map<String, String> getHttpHeaders();

    /**
     * Get the host name
     */
    @NotNull
    String getHostName();
}
