// Stand-in for the media SDK's layout parser factory (watchlive.daltezo): hands the registry the
// parsers a module brings.
package com.duowan.mobile.basemedia.watchlive.daltezo.layoutparser;

import java.util.List;

public interface DalteZoParsersFactory {
    List<DalteZoParser> onCreateParsers();
}
