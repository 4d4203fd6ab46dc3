#!/usr/bin/env python3
"""Stand-in for the app's API server (R.string.base_url), for local runs and tests.

It answers every endpoint of api/WebServices.java with the same methods, paths, form and multipart
field names and JSON shapes. Users, scores, points, reports and billings are stored in a JSON file;
questions, subscriptions, banners and the app version come from data.json next to this file.
It is also the image host: fetched through it as an HTTP proxy (the whole address in the request
line), a GET for /img/score/<n>.png, /img/score/<n>_<H|M>.png, /img/logo/<n>.png or /img/<a banner's
url_img> returns a placeholder PNG of one solid shape, with one colour per score level of 50 points;
any other path under /img/ is 404.
Errors are 400 with {"data": {"error": "<code>"}}, the codes RetrofitWebServices.errorMessage knows:
402 missing or bad field, 403 unknown referenced id, 407 user or e-mail taken, 409 bad parameter,
411 unknown user or wrong password.

Usage: python3 stubs/api_server/server.py [--port N] [--db PATH]
Without --db the state lives in a fresh temporary file that is removed on exit.
Standard library only.
"""

import argparse
import colorsys
import email.parser
import email.policy
import json
import os
import re
import signal
import struct
import sys
import tempfile
import threading
import urllib.parse
import zlib
from http.server import BaseHTTPRequestHandler, ThreadingHTTPServer

HERE = os.path.dirname(os.path.abspath(__file__))
DATA = json.load(open(os.path.join(HERE, "data.json"), encoding="utf-8"))

# Fields of a stored score, in the order of ScoreEntity (id and user are set by the server).
SCORE_FIELDS = ["score", "type", "meta", "racha", "days", "start_day", "total_correctas", "last_day"]


def png(width, height, colour, disc):
    """An RGBA PNG of one solid shape in colour: a disc on a transparent square, or the whole area."""
    raw = bytearray()
    for y in range(height):
        raw.append(0)  # filter type: none
        for x in range(width):
            inside = not disc or (x + 0.5 - width / 2) ** 2 + (y + 0.5 - height / 2) ** 2 <= (width / 2) ** 2
            raw += bytes(colour) + (b"\xff" if inside else b"\x00")

    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    return (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(bytes(raw))) + chunk(b"IEND", b""))


def image(path):
    """The placeholder PNG for an address under /img/, or None when the image host has no such image."""
    m = re.fullmatch(r"/img/(?:score/(\d+)(?:_[HM])?|logo/(\d+))\.png", path)
    if m:
        level = int(m.group(1) or m.group(2)) // 50
        r, g, b = colorsys.hsv_to_rgb(level * 0.13 % 1.0, 0.8, 0.85)
        return png(96, 96, (int(r * 255), int(g * 255), int(b * 255)), True)
    if path[len("/img/"):] in [b["url_img"] for b in DATA["banners"]]:
        return png(320, 120, (0x1E, 0x88, 0xE5), False)
    return None


class ApiError(Exception):
    def __init__(self, code, status=400):
        super().__init__(code)
        self.code = code
        self.status = status


class Store:
    """The mutable state, kept in one JSON file and rewritten after every change."""

    def __init__(self, path):
        self.path = path
        self.lock = threading.Lock()
        self.state = {"users": [], "scores": {}, "points": [], "reports": [], "billings": {},
                      "served": {}, "next_id": {"users": 1, "points": 1, "reports": 1, "scores": 1, "billings": 1}}
        if os.path.getsize(path) > 0:
            with open(path, encoding="utf-8") as f:
                self.state = json.load(f)

    def save(self):
        tmp = self.path + ".tmp"
        with open(tmp, "w", encoding="utf-8") as f:
            json.dump(self.state, f, ensure_ascii=False, indent=1)
        os.replace(tmp, self.path)

    def new_id(self, table):
        n = self.state["next_id"][table]
        self.state["next_id"][table] = n + 1
        return n

    def user(self, user_id):
        for u in self.state["users"]:
            if u["id"] == user_id:
                return u
        return None


def public_user(u):
    return {k: v for k, v in u.items() if k != "password"}


def all_questions():
    for qs in DATA["questions"].values():
        yield from qs


def parse_body(headers, body):
    """Form fields of a url-encoded or multipart body, as a dict of strings."""
    ctype = headers.get("Content-Type", "")
    if ctype.startswith("multipart/form-data"):
        msg = email.parser.BytesParser(policy=email.policy.HTTP).parsebytes(
            b"Content-Type: " + ctype.encode("latin-1") + b"\r\n\r\n" + body)
        fields = {}
        for part in msg.iter_parts():
            name = part.get_param("name", header="content-disposition")
            if name:
                payload = part.get_payload(decode=True) or b""
                fields[name] = payload.decode("utf-8")
        return fields
    pairs = urllib.parse.parse_qsl(body.decode("utf-8"), keep_blank_values=True)
    return dict(pairs)


def text_field(fields, name):
    value = fields.get(name, "").strip()
    if not value:
        raise ApiError("402")
    return value


def int_field(fields, name):
    try:
        return int(fields.get(name, "").strip())
    except ValueError:
        raise ApiError("409")


class Api:
    def __init__(self, store):
        self.store = store
        # (method, path pattern, handler); handlers take the match groups, the fields and return
        # (status, json body).
        self.routes = [
            ("POST", r"/api/login/", self.login),
            ("POST", r"/api/users/", self.sign_up),
            ("GET", r"/api/users/(\d+)", self.get_user),
            ("GET", r"/api/questions_user/(\d+),(\d+)", self.get_questions),
            ("PUT", r"/api/score/(\d+)", self.update_score),
            ("GET", r"/api/score/(\d+)", self.get_score),
            ("GET", r"/api/version_app/", self.get_version),
            ("POST", r"/api/recover_pass/", self.recover_pass),
            ("GET", r"/api/suscriptions/", self.get_suscriptions),
            ("GET", r"/api/suscriptions/(\d+)", self.get_suscriptions),
            ("GET", r"/api/banners/", self.get_banners),
            ("GET", r"/api/billings/(\d+)", self.get_billing),
            ("POST", r"/api/billings/", self.post_billing),
            ("POST", r"/api/update_profile/", self.update_profile),
            ("GET", r"/api/points/(\d+)", self.get_points),
            ("POST", r"/api/points/", self.put_points),
            ("POST", r"/api/reports/", self.put_report),
        ]

    def dispatch(self, method, path, fields):
        path_matched = False
        for m, pattern, handler in self.routes:
            match = re.fullmatch(pattern, path)
            if match:
                path_matched = True
                if m == method:
                    with self.store.lock:
                        return handler(fields, *[int(g) for g in match.groups()])
        if path_matched:
            raise ApiError("405", 405)
        raise ApiError("404", 404)

    # users

    def sign_up(self, f):
        s = self.store
        name, mail, username = text_field(f, "name"), text_field(f, "email"), text_field(f, "username")
        password = text_field(f, "password")
        gender = int_field(f, "gender")
        for u in s.state["users"]:
            if u["username"].lower() == username.lower() or u["email"].lower() == mail.lower():
                raise ApiError("407")
        user = {"id": s.new_id("users"), "name": name, "email": mail, "username": username,
                "gender": gender, "city": f.get("city", ""), "university": f.get("university", ""),
                "specialty": "", "age": 0, "password": password}
        s.state["users"].append(user)
        s.save()
        return 201, {"data": public_user(user)}

    def login(self, f):
        login, password = f.get("username", ""), f.get("password", "")
        for u in self.store.state["users"]:
            if login and login.lower() in (u["username"].lower(), u["email"].lower()):
                if password == u["password"]:
                    return 200, {"data": public_user(u)}
                break
        raise ApiError("411")

    def get_user(self, f, user_id):
        u = self.store.user(user_id)
        if u is None:
            raise ApiError("411", 404)
        return 200, public_user(u)

    def recover_pass(self, f):
        mail = f.get("email", "").strip().lower()
        for u in self.store.state["users"]:
            if u["email"].lower() == mail:
                # No mail is sent from here; the reply only confirms the address is known.
                return 200, {"data": {"email": u["email"], "message": "Se ha enviado un correo para recuperar la contraseña"}}
        raise ApiError("411")

    def update_profile(self, f):
        s = self.store
        u = s.user(int_field(f, "usuario"))
        if u is None:
            raise ApiError("411")
        u.update({"city": f.get("ciudad", ""), "gender": int_field(f, "genero"),
                  "university": f.get("facultad", ""), "specialty": f.get("especialidad", ""),
                  "age": int_field(f, "edad")})
        s.save()
        return 200, {"data": public_user(u)}

    def known_user(self, user_id):
        if self.store.user(user_id) is None:
            raise ApiError("403")

    # questions and scores

    def get_questions(self, f, type_id, user_id):
        questions = DATA["questions"].get(str(type_id))
        if not questions:
            raise ApiError("409")
        s = self.store
        # Each user walks through the questions of a type in turn, starting at a place that depends
        # on the user id, so two users see them in a different order.
        key = "%d,%d" % (type_id, user_id)
        n = s.state["served"].get(key, 0)
        s.state["served"][key] = n + 1
        s.save()
        return 200, {"data": [questions[(user_id + n) % len(questions)]]}

    def update_score(self, f, user_id):
        s = self.store
        self.known_user(user_id)
        values = {name: int_field(f, name) for name in SCORE_FIELDS}
        row = s.state["scores"].get(str(user_id))
        status = 200
        if row is None:
            row = {"id": s.new_id("scores"), "user": user_id}
            s.state["scores"][str(user_id)] = row
            status = 201
        row.update(values)
        s.save()
        return status, {"data": row}

    def get_score(self, f, user_id):
        row = self.store.state["scores"].get(str(user_id))
        return 200, {"data": [row] if row else []}

    # points and reports

    def entry(self, f, table):
        s = self.store
        user_id, question = int_field(f, "user"), int_field(f, "question")
        self.known_user(user_id)
        if not any(q["id"] == question for q in all_questions()):
            raise ApiError("403")
        row = {"id": s.new_id(table), "user": user_id, "question": question,
               "text": f.get("text", ""), "answer": int_field(f, "answer")}
        s.state[table].append(row)
        s.save()
        return 201, {"data": row}

    def put_points(self, f):
        return self.entry(f, "points")

    def put_report(self, f):
        return self.entry(f, "reports")

    def get_points(self, f, user_id):
        return 200, {"data": [p for p in self.store.state["points"] if p["user"] == user_id]}

    # subscriptions, billings, banners, version

    def get_suscriptions(self, f, type_id=None):
        subs = DATA["suscriptions"]
        if type_id is not None:
            subs = [x for x in subs if x["type"] == type_id]
        return 200, {"data": subs}

    def get_banners(self, f):
        return 200, {"data": DATA["banners"]}

    def get_version(self, f):
        return 200, DATA["version"]

    def post_billing(self, f):
        s = self.store
        user_id, suscription = int_field(f, "user"), int_field(f, "suscription")
        self.known_user(user_id)
        if not any(x["id"] == suscription for x in DATA["suscriptions"]):
            raise ApiError("403")
        # One current billing per user: a new post replaces the previous one.
        old = s.state["billings"].get(str(user_id))
        row = {"id": old["id"] if old else s.new_id("billings"), "title": text_field(f, "title"),
               "quantity": int_field(f, "quantity"), "active": int_field(f, "active"),
               "user": user_id, "suscription": suscription}
        s.state["billings"][str(user_id)] = row
        s.save()
        return (200 if old else 201), {"data": row}

    def get_billing(self, f, user_id):
        row = self.store.state["billings"].get(str(user_id))
        return 200, {"data": [row] if row else []}


class Handler(BaseHTTPRequestHandler):
    api = None  # set in main

    def handle_any(self):
        length = int(self.headers.get("Content-Length") or 0)
        body = self.rfile.read(length) if length else b""
        path = urllib.parse.urlsplit(self.path).path
        if self.command == "GET" and path.startswith("/img/"):
            return self.send_image(image(path))
        try:
            status, reply = self.api.dispatch(self.command, path, parse_body(self.headers, body))
        except ApiError as e:
            status, reply = e.status, {"data": {"error": e.code}}
        data = json.dumps(reply, ensure_ascii=False).encode("utf-8")
        self.send_response(status)
        self.send_header("Content-Type", "application/json; charset=utf-8")
        self.send_header("Content-Length", str(len(data)))
        self.end_headers()
        self.wfile.write(data)

    def send_image(self, data):
        self.send_response(200 if data else 404)
        self.send_header("Content-Type", "image/png" if data else "text/plain")
        self.send_header("Content-Length", str(len(data or b"")))
        self.end_headers()
        self.wfile.write(data or b"")

    do_GET = do_POST = do_PUT = handle_any

    def log_message(self, fmt, *args):
        pass


def main():
    parser = argparse.ArgumentParser(description="Stand-in for the app's API server.")
    parser.add_argument("--port", type=int, default=8087)
    parser.add_argument("--db", help="state file, kept between runs (default: fresh temporary file)")
    args = parser.parse_args()

    if args.db:
        db, temporary = args.db, False
        open(db, "a").close()
    else:
        fd, db = tempfile.mkstemp(prefix="api_server_", suffix=".json")
        os.close(fd)
        temporary = True

    Handler.api = Api(Store(db))
    server = ThreadingHTTPServer(("127.0.0.1", args.port), Handler)
    server.daemon_threads = True
    # A plain kill ends the server the same way as Ctrl-C, so the temporary state file is removed.
    signal.signal(signal.SIGTERM, lambda signum, frame: sys.exit(0))
    print("listening on http://127.0.0.1:%d/ (state: %s)" % (args.port, db), flush=True)
    try:
        server.serve_forever()
    except KeyboardInterrupt:
        pass
    finally:
        server.server_close()
        if temporary:
            os.remove(db)


if __name__ == "__main__":
    main()
