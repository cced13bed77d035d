#!/usr/bin/env python3
# Stand-in for the app's backend: answers POST and GET by path, whatever the Host, from data.json beside
# this file. Lists are picked, filtered and paged from the data; match days are offsets from today.
# Listens on 0.0.0.0:80 (http) and 0.0.0.0:443 (https, with --cert/--key or STUB_CERT/STUB_KEY).
# Logins keep their state in memory while the server runs, and are refused over plain http.
import argparse, base64, datetime, hashlib, json, os, ssl, struct, sys, threading, uuid, zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer
from urllib.parse import parse_qs, quote, urlsplit

DATA = json.load(open(os.path.join(os.path.dirname(os.path.abspath(__file__)), "data.json"), encoding="utf-8"))
PAGE_SIZE = 5
LATEST = 6
MATCHES = {m["id"]: m for m in DATA["matches"]}
EXPERTS = {e["id"]: e for e in DATA["experts"]}
AI_IDS = {a["matchid"] for a in DATA["aimatches"]}
users = {u["userid"]: dict(u) for u in DATA["users"]}
logins = json.loads(json.dumps(DATA["logins"]))
state = {"last": None}
lock = threading.Lock()


def day(offset):
    return datetime.date.today() + datetime.timedelta(days=offset)


def outcome(score, handicap="0"):
    h, a = map(int, score.split(":"))
    h += int(handicap)
    return "3" if h > a else "1" if h == a else "0"


def match(m):
    d, done = day(m["day"]), m["kickoff"] == "已结束"
    per = round(100 * m["homesupport"] / (m["homesupport"] + m["awaysupport"]))
    out = {k: v for k, v in m.items() if k not in ("day", "time", "num")}
    out.update(matchtime="%s %s" % (d.isoformat(), m["time"]), matchnum=d.strftime("%Y%m%d") + m["num"],
               matchnumshow="周" + "一二三四五六日"[d.weekday()] + m["num"],
               hometeampic=DATA["teams"][m["hometeam"]], awayteampic=DATA["teams"][m["awayteam"]],
               homesupportper="%d%%" % per, awaysupportper="%d%%" % (100 - per),
               match_result=outcome(m["finalscore"]) if done else "",
               handicapresult=outcome(m["finalscore"], m["handicap"]) if done else "",
               vsshow=m["finalscore"] if done else "VS", squadconfirmed="1" if done else "0", haveteam="1",
               haveaiforecast="1" if m["id"] in AI_IDS else "0", havemachine="1" if m["id"] in AI_IDS else "0")
    return out


def matches_of(offset):
    return [match(m) for m in sorted(DATA["matches"], key=lambda m: m["time"]) if m["day"] == offset]


def prediction(p):
    items, hits = [], []
    for it in p["items"]:
        m = match(MATCHES[it["matchid"]])
        items.append({"leagueName": m["showntitle"], "matchNo": m["matchnumshow"], "raceNo": m["matchnum"],
                      "homeTeam": m["hometeam"], "guestTeam": m["awayteam"], "matchTime": m["matchtime"],
                      "homeTeamIcon": m["hometeampic"], "guestTeamIcon": m["awayteampic"], "fixId": m["id"],
                      "matchId": m["id"], "isOfficial": "1",
                      "playTypes": [{"playType": it["playType"], "handicap": it["handicap"],
                                     "items": [{"item": it["item"], "recommend": "1", "sp": it["sp"]}]}]})
        result = m["handicapresult"] if it["playType"] == "RQSPF" else m["match_result"]
        hits.append(None if result == "" else result == it["item"])
    out = {k: v for k, v in p.items() if k not in ("lt", "day", "time", "items")}
    published = "%s %s" % (day(p["day"]).isoformat(), p["time"])
    cat = next(c["title"] for c in DATA["categories"] if c["lt"] == p["lt"])
    out.update(publishtime=published, begintime=published, endtime=min(i["matchTime"] for i in items),
               expertinfo=expert(EXPERTS[p["expertid"]]), forecastitems=items, winratio=EXPERTS[p["expertid"]]["winratio"],
               source=EXPERTS[p["expertid"]]["source"], passtype="%d*1" % len(items), lotterytype=cat, gametype="足球",
               issueno=day(p["day"]).strftime("%Y%m%d"), refund="0",
               isright="0" if None in hits else "1" if all(hits) else "-1")
    return out


def pending(p):
    return any(MATCHES[it["matchid"]]["kickoff"] != "已结束" for it in p["items"])


def expert(e):
    return dict(e, nowsell=str(sum(1 for p in DATA["predictions"]
                                   if p["expertid"] == e["id"] and p["saleprice"] > 0 and pending(p))))


def predictions(lt="0"):
    ps = sorted(DATA["predictions"], key=lambda p: (p["day"], p["time"]), reverse=True)
    return [prediction(p) for p in ps if lt in ("", "0") or p["lt"] == lt]


def experts_by(field):
    return [expert(e) for e in sorted(DATA["experts"], key=lambda e: -int(e[field]))]


def ai_result(kind, m):
    if kind == "bqc":
        return outcome(m["halfscore"]) + outcome(m["finalscore"])
    if kind == "jq":
        return str(min(sum(map(int, m["finalscore"].split(":"))), 7))
    return outcome(m["finalscore"])


def aimatch(a):
    m = match(MATCHES[a["matchid"]])
    title = next(f["title"] for f in DATA["aifigures"] if f["aitype"] == a["aitype"])
    res = ai_result(a["aitype"], m) if m["kickoff"] == "已结束" else ""
    fresult = "0" if res == "" else "1" if res in a["pick"] else "-1"
    m["ai"] = {"aitype": a["aitype"], "aihitrant": a["aihitrant"], "fresult": fresult, "price": a["price"],
               "aimodeltype": [title], "aifid": "ai" + a["matchid"], "labname": a["labname"], "aiouttype": a["aitype"],
               "forecastlist": [{"labname": title, "labvalue": a["pick"], "labshow": a["labname"],
                                 "labcheck": ["1"] * len(a["pick"]), "labhit": ["1" if v == res else "0" for v in a["pick"]]}]}
    return m


def index(q):
    upcoming = [m for m in matches_of(0) if m["kickoff"] != "已结束"]
    picks = [m for m in upcoming if m["haveneican"] == "1"]
    today = [a for a in DATA["aimatches"] if MATCHES[a["matchid"]]["day"] == 0]
    return {"statuscode": 1, "hotmatchlist": [m for m in upcoming if m["tabtype"] == "hot"],
            "bannerlist": DATA["banners"], "welfarelist": DATA["welfare"], "expertlist": experts_by("d7rr"),
            "flist": predictions()[:LATEST], "enjoymatchlist": [m for m in picks if m["tabtype"] == "enjoy"],
            "matchlist": [m for m in picks if m["tabtype"] != "enjoy"], "bannerlist1": DATA["announcements"],
            "aicountlist": [{"nowcount": str(sum(1 for a in today if a["aitype"] == f["aitype"])), "title": f["title"],
                             "content": f["content"]} for f in DATA["aifigures"]]}


def forecastindex(q):
    return {"statuscode": 1, "ptlist": DATA["ptlist"], "ltlist": DATA["categories"],
            "flist": predictions()[:LATEST], "explist": experts_by("winratio")}


def neican(q):
    try:
        date = datetime.date.fromisoformat(q.get("matchtime") or day(0).isoformat())
    except ValueError:
        return {"statuscode": 0, "statusmsg": "matchtime格式错误", "pagecount": 0, "list": []}
    page = int(q["page"]) if q.get("page", "").isdigit() and int(q["page"]) > 0 else 1
    ms = matches_of((date - day(0)).days)
    return {"statuscode": 1, "pagecount": -(-len(ms) // PAGE_SIZE),
            "list": ms[(page - 1) * PAGE_SIZE:page * PAGE_SIZE]}


def user_answer(uid, msg="登录成功"):
    u = users[uid]
    return {"statuscode": 1, "statusmsg": msg, "userid": u["userid"], "nickname": u["nickname"],
            "userpic": u["userpic"], "balance": str(u["balance"]), "vcode": u["vcode"]}


def login(uid):
    state["last"] = uid
    return user_answer(uid)


def bound(kind, key):
    if key not in logins[kind]:
        uid = str(max(map(int, users)) + 1)
        t = DATA["newuser"]
        users[uid] = {"userid": uid, "nickname": t["nickname"].replace("{userid}", uid), "userpic": t["userpic"],
                      "balance": t["balance"], "vcode": hashlib.md5(uid.encode()).hexdigest()[:6].upper()}
        logins[kind][key] = uid
    return login(logins[kind][key])


def geetest(q):
    if not (q.get("auth_code") and q.get("process_id") and q.get("token")):
        return {"statuscode": 0, "statusmsg": "一键登录参数缺失"}
    return login(logins["geetest"])


def zfb(q):
    if q.get("auth_code"):
        return bound("zfb", q["auth_code"])
    a = DATA["alipay"]
    info = ("apiname=com.alipay.account.auth&app_id=%s&app_name=mc&auth_type=AUTHACCOUNT&biz_type=openservice"
            "&method=alipay.open.auth.sdk.code.get&pid=%s&product_id=APP_FAST_LOGIN&scope=kuaijie&sign_type=RSA2"
            "&target_id=%s") % (a["app_id"], a["pid"], uuid.uuid4().hex)
    sign = quote(base64.b64encode(hashlib.sha256(info.encode()).digest()).decode(), safe="")
    return {"statuscode": 1, "authInfo": info + "&sign=" + sign}


def qq(q):
    if not (q.get("openid") and q.get("access_token")):
        return {"statuscode": 0, "statusmsg": "缺少openid或access_token"}
    return bound("qq", q["openid"])


def wx(q):
    return login(logins["wx"]) if q.get("code") else {"statuscode": 0, "statusmsg": "缺少code"}


def getinfo(q):
    return user_answer(state["last"], "获取成功") if state["last"] else {"statuscode": 0, "statusmsg": "未登录"}


ROUTES = {"index/index3.jsp": index, "acinfo/forecastindex.jsp": forecastindex, "match/neican.jsp": neican,
          "acinfo/forecastlist.jsp": lambda q: {"statuscode": 1, "flist": predictions(q.get("lt", ""))},
          "ai/aimatch.jsp": lambda q: {"statuscode": 1, "list": [aimatch(a) for a in sorted(
              DATA["aimatches"], key=lambda a: (MATCHES[a["matchid"]]["day"], MATCHES[a["matchid"]]["time"]))]},
          "login/geetestlogin.jsp": geetest, "login/zfblogin.jsp": zfb, "login/qqlogin.jsp": qq,
          "login/wxlogin.jsp": wx, "user/getinfo.jsp": getinfo}


def png(name):
    rgb = hashlib.md5(name.encode()).digest()[:3]
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", 64, 64, 8, 2, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress((b"\x00" + rgb * 64) * 64)) + chunk(b"IEND", b""))


class Handler(BaseHTTPRequestHandler):
    def answer(self):
        url = urlsplit(self.path)
        n = int(self.headers.get("Content-Length") or 0)
        q = {k: v[-1] for k, v in parse_qs(url.query, keep_blank_values=True).items()}
        q.update({k: v[-1] for k, v in parse_qs(self.rfile.read(n).decode("utf-8", "replace"),
                                                keep_blank_values=True).items()})
        path = url.path.strip("/")
        if path.startswith("img/") and path.endswith(".png"):
            return self.send(200, "image/png", png(path[4:-4]))
        if path.startswith("login/") and not isinstance(self.connection, ssl.SSLSocket):
            return self.send(403, "application/json;charset=utf-8", b'{"statuscode": 0, "statusmsg": "login needs https"}')
        fn = ROUTES.get(path)
        with lock:
            code, obj = (200, fn(q)) if fn else (404, {"statuscode": 0, "statusmsg": "not found"})
        self.send(code, "application/json;charset=utf-8", json.dumps(obj, ensure_ascii=False).encode("utf-8"))

    do_GET = do_POST = answer

    def send(self, code, ctype, body):
        self.send_response(code)
        self.send_header("Content-Type", ctype)
        self.send_header("Content-Length", str(len(body)))
        self.end_headers()
        self.wfile.write(body)


def main():
    ap = argparse.ArgumentParser()
    ap.add_argument("--cert", default=os.environ.get("STUB_CERT"))
    ap.add_argument("--key", default=os.environ.get("STUB_KEY"))
    args = ap.parse_args()
    servers = [ThreadingHTTPServer(("0.0.0.0", 80), Handler)]
    if args.cert and args.key:
        ctx = ssl.SSLContext(ssl.PROTOCOL_TLS_SERVER)
        ctx.load_cert_chain(args.cert, args.key)
        https = ThreadingHTTPServer(("0.0.0.0", 443), Handler)
        https.socket = ctx.wrap_socket(https.socket, server_side=True, do_handshake_on_connect=False)
        servers.append(https)
    else:
        print("no --cert/--key: https not served", file=sys.stderr)
    for s in servers[1:]:
        threading.Thread(target=s.serve_forever, daemon=True).start()
    servers[0].serve_forever()


if __name__ == "__main__":
    main()
